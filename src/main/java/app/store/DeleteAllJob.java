/*
 * Runs the ItemStore's parameterless shared 'store' statement as an update-or-delete inside one
 * Room transaction. invoke makes a fresh copy with create() and runs its body once; the body never
 * suspends, so the work blocks the thread the launching dispatcher supplies.
 */
package app.store;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.core.ItemStore;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.tasks.ResultHandler;

import kotlin.ResultKt;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAllJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultHandler container;

    public DeleteAllJob(final ResultHandler container, final Continuation continuation) {
        super(2, continuation);
        this.container = container;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final DeleteAllJob job = (DeleteAllJob) this.create((CoroutineScope) o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new DeleteAllJob(this.container, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows a failure the coroutine was resumed with, before touching the database.
        ResultKt.throwOnFailure(o);
        final ItemStore itemStore = (ItemStore) this.container.target;
        final RoomDatabase head = (RoomDatabase) itemStore.head;
        // Room fails fast if this thread is inside a suspending transaction, which blocking calls
        // must not join.
        head.assertNotSuspendingTransaction();
        final SharedSQLiteStatement store = (SharedSQLiteStatement) itemStore.store;
        // The shared compiled statement is handed back through release() in the outer finally,
        // even when the transaction throws.
        final SupportSQLiteStatement acquire = store.acquire();
        try {
            head.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Without this mark endTransaction rolls the change back.
                head.setTransactionSuccessful();
            } finally {
                head.endTransaction();
            }
        } finally {
            store.release(acquire);
        }
        return Unit.INSTANCE;
    }
}
