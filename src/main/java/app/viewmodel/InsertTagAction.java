/*
 * Coroutine body that inserts one Tag through the EntityInsertionAdapter in the ActionHandler's
 * config field, within one Room transaction on TagViewModel's database. It never suspends.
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
import androidx.room.EntityInsertionAdapter;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InsertTagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Tag $tag;
    public final TagViewModel this$0;

    public InsertTagAction(Continuation continuation, Tag tag, TagViewModel tagViewModel) {
        super(2, continuation);
        this.this$0 = tagViewModel;
        this.$tag = tag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertTagAction(continuation, this.$tag, this.this$0);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InsertTagAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ResultHandler access$getRepository$p = this.this$0.repository;
        Tag tag = this.$tag;
        access$getRepository$p.getClass();
        Intrinsics.checkNotNullParameter(tag, "tag");
        // insert takes an array, so the single tag is wrapped in a one-element array.
        Tag[] tagArr = {tag};
        ActionHandler actionHandler = (ActionHandler) access$getRepository$p.target;
        RoomDatabase appDatabase2 = (RoomDatabase) actionHandler.target;
        // Unlike in the delete actions, the suspending-transaction check runs before any
        // transaction opens, so a throw here leaves nothing to end.
        appDatabase2.assertNotSuspendingTransaction();
        appDatabase2.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
        // rolls the insert back before the exception propagates.
        try {
            ((EntityInsertionAdapter) actionHandler.config).insert(tagArr);
            appDatabase2.setTransactionSuccessful();
        } finally {
            appDatabase2.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
