/*
 * Coroutine body for TagViewModel that passes one Tag to the handle method of the
 * EntityDeletionOrUpdateAdapter in the ActionHandler's helper field. The call is nested inside two
 * Room transactions. It never suspends, so one invokeSuspend call does all the work and returns
 * Unit.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.core.ActionHandler;
import app.tasks.ResultHandler;
import app.vault.model2.Tag;
import androidx.room.RoomDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityDeletionOrUpdateAdapter;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeleteTagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Tag $tag;
    public final TagViewModel this$0;

    /**
     * The continuation comes first here, unlike in the folder and item actions; create keeps that
     * order when it copies the action.
     */
    public DeleteTagAction(Continuation continuation, Tag tag, TagViewModel tagViewModel) {
        super(2, continuation);
        this.this$0 = tagViewModel;
        this.$tag = tag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteTagAction(continuation, this.$tag, this.this$0);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DeleteTagAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ResultHandler access$getRepository$p = this.this$0.repository;
        Tag tag = this.$tag;
        access$getRepository$p.getClass();
        Intrinsics.checkNotNullParameter(tag, "tag");
        ActionHandler actionHandler = (ActionHandler) access$getRepository$p.target;
        RoomDatabase appDatabase2 = (RoomDatabase) actionHandler.target;
        // The outer transaction wraps the inner one. SQLite commits only when the outermost
        // endTransaction runs after every level was marked successful, so a throw from handle
        // rolls back the tag change.
        appDatabase2.beginTransaction();
        try {
            appDatabase2.assertNotSuspendingTransaction();
            appDatabase2.beginTransaction();
            try {
                ((EntityDeletionOrUpdateAdapter) actionHandler.helper).handle(tag);
                appDatabase2.setTransactionSuccessful();
            } finally {
                appDatabase2.endTransaction();
            }
            appDatabase2.setTransactionSuccessful();
        } finally {
            appDatabase2.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
