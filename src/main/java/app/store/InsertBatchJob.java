package app.store;

import app.coroutines.CoroutineScope;

import app.coroutines.context.Continuation;

import app.coroutines.internal.SuspendLambda;

import app.db.AppDatabase2;
import app.db.InsertionAdapter;

import app.core.ItemStore;

import app.functions.BinaryFunction;

import app.lang.UnitValue;

import app.tasks.ResultHandler;

import app.util.FontRequestClient;

import app.vault.model2.SecurityEvent;

/**
 * Inserts one SecurityEvent through the store's handler inside a transaction.
 */
public final class InsertBatchJob extends SuspendLambda implements BinaryFunction {
    public final ResultHandler container;
    public final SecurityEvent batch;

    @Override
    public final Object invokeSuspend(final Object o) {
        FontRequestClient.throwOnFailure(o);
        final ItemStore itemStore = (ItemStore) this.container.target;
        // A single event is wrapped in a one-element array for the insertion adapter.
        final SecurityEvent[] array = {this.batch};
        final AppDatabase2 head = (AppDatabase2) itemStore.head;
        // Fails fast if called from inside a suspending transaction.
        head.assertNotSuspendingTransaction();
        head.beginTransaction();
        try {
            ((InsertionAdapter) itemStore.handler).insert(array);
            head.setTransactionSuccessful();
        } finally {
            // The insert is rolled back unless setTransactionSuccessful ran.
            head.endTransaction();
        }
        return UnitValue.INSTANCE;
    }

    public InsertBatchJob(final ResultHandler container, final SecurityEvent batch,
                          final Continuation continuation) {
        super(2, continuation);
        this.container = container;
        this.batch = batch;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Runs a freshly created copy synchronously. The result is always Unit.
        final InsertBatchJob job = (InsertBatchJob) this.create((CoroutineScope) o, (Continuation) o2);
        final UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new InsertBatchJob(this.container, this.batch, continuation);
    }
}
