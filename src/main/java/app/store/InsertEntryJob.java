package app.store;

import app.coroutines.CoroutineScope;

import app.coroutines.context.Continuation;

import app.coroutines.internal.SuspendLambda;

import app.db.AppDatabase2;
import app.db.InsertionAdapter;

import app.core.AccountDao;

import app.functions.BinaryFunction;

import app.lang.UnitValue;

import app.tasks.ResultHandler;

import app.util.FontRequestClient;

import app.vault.model2.Account2;

/**
 * Inserts one account entry in its own database transaction.
 */
public final class InsertEntryJob extends SuspendLambda implements BinaryFunction {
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
        // invoke builds a fresh job bound to the given continuation and runs it synchronously. The
        // returned value is always Unit.
        final InsertEntryJob job = (InsertEntryJob) this.create((CoroutineScope) o, (Continuation) o2);
        final UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new InsertEntryJob(this.container, this.entry, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the resumed value carries a failure, before any database work starts.
        FontRequestClient.throwOnFailure(o);
        final AccountDao accountDao = (AccountDao) this.container.target;
        final Account2[] entries = {this.entry};
        final AppDatabase2 database = (AppDatabase2) accountDao.database;
        // Fails fast if called from within a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((InsertionAdapter) accountDao.insertionAdapter).insert(entries);
            database.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful, endTransaction rolls the insert back, so any
            // exception from insert undoes it.
            database.endTransaction();
        }
        return UnitValue.INSTANCE;
    }
}
