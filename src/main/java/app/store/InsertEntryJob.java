/*
 * Inserts one Account2 through the AccountDao's insertion adapter in a Room transaction. invoke
 * makes a fresh copy with create() and runs it once with Unit; the body does not suspend, so the
 * insert completes before invoke returns.
 */
package app.store;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import app.core.AccountDao;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.tasks.ResultHandler;

import kotlin.ResultKt;

import app.vault.model2.Account2;

public final class InsertEntryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultHandler container;
    public final Account2 entry;

    public InsertEntryJob(final ResultHandler container, final Account2 entry,
                          final Continuation continuation) {
        super(2, continuation);
        this.container = container;
        this.entry = entry;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final InsertEntryJob job = (InsertEntryJob) this.create((CoroutineScope) o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new InsertEntryJob(this.container, this.entry, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Resume failures are rethrown before the database is touched.
        ResultKt.throwOnFailure(o);
        final AccountDao accountDao = (AccountDao) this.container.target;
        // Single-element array for the adapter's array overload.
        final Account2[] entries = {this.entry};
        final RoomDatabase database = (RoomDatabase) accountDao.database;
        // Runs before beginTransaction so a blocking transaction is never opened inside a
        // suspending one.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((EntityInsertionAdapter) accountDao.insertionAdapter).insert(entries);
            // Without this mark the finally's endTransaction discards the insert; an adapter
            // exception skips it.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
