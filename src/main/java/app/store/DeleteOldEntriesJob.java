/*
 * Removes aged rows through the ItemStore's shared 'source' statement, which receives a cutoff
 * time in milliseconds as parameter 1, inside one Room transaction. The body computes the cutoff,
 * binds it, runs the statement, then returns the statement to the store.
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

import java.util.concurrent.TimeUnit;

public final class DeleteOldEntriesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultHandler container;

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new DeleteOldEntriesJob(this.container, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final DeleteOldEntriesJob job = (DeleteOldEntriesJob) this.create((CoroutineScope) o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final ItemStore itemStore = (ItemStore) this.container.target;
        // Entries older than 30 days are removed.
        final long n = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30L);
        final RoomDatabase head = (RoomDatabase) itemStore.head;
        // Checked before acquiring the statement, so a failing check leaves nothing to release.
        head.assertNotSuspendingTransaction();
        final SharedSQLiteStatement source = (SharedSQLiteStatement) itemStore.source;
        final SupportSQLiteStatement acquire = source.acquire();
        acquire.bindLong(1, n);
        try {
            head.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Skipped if the delete throws, so endTransaction rolls back.
                head.setTransactionSuccessful();
            } finally {
                head.endTransaction();
            }
        } finally {
            // Releases the shared statement whether the transaction commits or rolls back.
            source.release(acquire);
        }
        return Unit.INSTANCE;
    }

    public DeleteOldEntriesJob(final ResultHandler container, final Continuation continuation) {
        super(2, continuation);
        this.container = container;
    }
}
