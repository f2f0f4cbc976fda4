/*
 * Coroutine body that passes one Item to the single-entity handle method of the
 * EntityDeletionOrUpdateAdapter in the item DAO's provider field, inside nested Room transactions.
 * ItemViewModel.deleteItem launches it on the IO dispatcher.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.core.ParamHolder;
import app.vault.model2.Item;
import androidx.room.RoomDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityDeletionOrUpdateAdapter;
import kotlin.ResultKt;
import app.tasks.ResultHandler;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeleteItemAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Item $item;
    public final ItemViewModel this$0;

    public DeleteItemAction(ItemViewModel itemViewModel, Item item, Continuation continuation) {
        super(2, continuation);
        this.this$0 = itemViewModel;
        this.$item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteItemAction(this.this$0, this.$item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DeleteItemAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ResultHandler access$getRepository$p = this.this$0.repository;
        Item item = this.$item;
        access$getRepository$p.getClass();
        // The null check runs before any transaction opens, so a null item throws without touching
        // the database.
        Intrinsics.checkNotNullParameter(item, "item");
        ParamHolder paramHolder = (ParamHolder) access$getRepository$p.target;
        RoomDatabase appDatabase2 = (RoomDatabase) paramHolder.source;
        // Two begin calls give two levels of nesting, and the write becomes durable only at the
        // outer endTransaction. An exception from handle skips both success calls, so everything
        // rolls back.
        appDatabase2.beginTransaction();
        try {
            // This check runs inside the outer transaction, so a throw here still reaches the
            // outer finally, which ends it.
            appDatabase2.assertNotSuspendingTransaction();
            appDatabase2.beginTransaction();
            try {
                ((EntityDeletionOrUpdateAdapter) paramHolder.provider).handle(item);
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
