package app.store;

import app.coroutines.CoroutineScope;

import app.coroutines.context.Continuation;

import app.coroutines.internal.SuspendLambda;

import app.db.AppDatabase2;
import app.db.SingleRowAdapter;
import app.db.StatementBase;

import app.core.ItemStore;

import app.functions.BinaryFunction;

import app.lang.UnitValue;

import app.tasks.ResultHandler;

import app.util.FontRequestClient;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs the store's statement with no parameters bound, inside one transaction.
 */
public final class DeleteAllJob extends SuspendLambda implements BinaryFunction {
    public final ResultHandler container;

    public DeleteAllJob(final ResultHandler container, final Continuation continuation) {
        super(2, continuation);
        this.container = container;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Creates a copy bound to the continuation and runs it immediately. The result is always
        // Unit.
        final DeleteAllJob job = (DeleteAllJob) this.create((CoroutineScope) o, (Continuation) o2);
        final UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new DeleteAllJob(this.container, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Propagates a failure result before touching the database.
        FontRequestClient.throwOnFailure(o);
        final ItemStore itemStore = (ItemStore) this.container.target;
        final AppDatabase2 head = (AppDatabase2) itemStore.head;
        // Asserted before the statement is acquired, so a failing check never takes one.
        head.assertNotSuspendingTransaction();
        final StatementBase store = (SingleRowAdapter) itemStore.store;
        final SupportSQLiteStatement acquire = store.acquire();
        // The statement is released in the outer finally, even if the transaction fails.
        try {
            head.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                head.setTransactionSuccessful();
            } finally {
                // No rows change unless setTransactionSuccessful was reached.
                head.endTransaction();
            }
        } finally {
            store.release(acquire);
        }
        return UnitValue.INSTANCE;
    }
}
