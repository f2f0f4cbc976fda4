/*
 * Inserts one SecurityEvent through the ItemStore's insertion adapter, held in its handler field,
 * inside one Room transaction. invoke runs a copy built by create() once; the body holds no
 * suspension point, so it blocks its dispatcher thread until the commit.
 */
package app.store;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import app.core.ItemStore;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.tasks.ResultHandler;

import kotlin.ResultKt;

import app.vault.model2.SecurityEvent;

public final class InsertBatchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultHandler container;
    public final SecurityEvent batch;

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final ItemStore itemStore = (ItemStore) this.container.target;
        // The adapter's insert takes an array; here it always holds the single batch value.
        final SecurityEvent[] array = {this.batch};
        final RoomDatabase head = (RoomDatabase) itemStore.head;
        // Room rejects this blocking call if the thread is inside a suspending transaction.
        head.assertNotSuspendingTransaction();
        head.beginTransaction();
        try {
            ((EntityInsertionAdapter) itemStore.handler).insert(array);
            // Reached only if insert returns normally; otherwise endTransaction rolls the insert
            // back.
            head.setTransactionSuccessful();
        } finally {
            head.endTransaction();
        }
        return Unit.INSTANCE;
    }

    public InsertBatchJob(final ResultHandler container, final SecurityEvent batch,
                          final Continuation continuation) {
        super(2, continuation);
        this.container = container;
        this.batch = batch;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final InsertBatchJob job = (InsertBatchJob) this.create((CoroutineScope) o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Copies container and batch into the new instance bound to the given continuation.
        return new InsertBatchJob(this.container, this.batch, continuation);
    }
}
