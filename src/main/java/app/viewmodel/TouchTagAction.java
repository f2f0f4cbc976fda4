/*
 * Coroutine body that sets the given Tag's modifiedOn from f_2.g applied to the current date. It
 * then passes the tag to the EntityDeletionOrUpdateAdapter in the ActionHandler's callback field,
 * inside one Room transaction. It never suspends, so a single invokeSuspend call does all the
 * work.
 */
package app.viewmodel;

import androidx.room.util.CursorUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.core.ActionHandler;
import app.tasks.ResultHandler;
import app.vault.model2.Tag;
import d3.f_2;
import androidx.room.RoomDatabase;
import kotlin.jvm.functions.Function2;
import androidx.room.EntityDeletionOrUpdateAdapter;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Date;

public final class TouchTagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Tag $tag;
    public final TagViewModel this$0;

    public TouchTagAction(Continuation continuation, Tag tag, TagViewModel tagViewModel) {
        super(2, continuation);
        this.$tag = tag;
        this.this$0 = tagViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TouchTagAction(continuation, this.$tag, this.this$0);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TouchTagAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The caller's Tag object is changed before the write, so the new modifiedOn stays on it
        // even if the database write later fails.
        this.$tag.setModifiedOn(f_2.g(new Date()));
        ResultHandler access$getRepository$p = this.this$0.repository;
        Tag tag = this.$tag;
        access$getRepository$p.getClass();
        Tag[] tagArr = {tag};
        ActionHandler actionHandler = (ActionHandler) access$getRepository$p.target;
        RoomDatabase appDatabase2 = (RoomDatabase) actionHandler.target;
        appDatabase2.assertNotSuspendingTransaction();
        appDatabase2.beginTransaction();
        // If handleMultiple throws, setTransactionSuccessful is skipped and endTransaction rolls
        // the change back.
        try {
            ((EntityDeletionOrUpdateAdapter) actionHandler.callback).handleMultiple(tagArr);
            appDatabase2.setTransactionSuccessful();
        } finally {
            appDatabase2.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
