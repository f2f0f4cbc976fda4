package app.store;

import app.coroutines.CoroutineScope;

import app.coroutines.context.Continuation;

import app.coroutines.internal.SuspendLambda;

import app.db.AppDatabase2;
import app.db.RowAdapter;

import app.core.AccountDao;

import app.functions.BinaryFunction;

import app.lang.UnitValue;

import app.tasks.ResultHandler;

import app.util.FontRequestClient;

import app.vault.model2.Account2;

/**
 * Deletes one account entry in its own database transaction.
 */
public final class DeleteEntryJob extends SuspendLambda implements BinaryFunction {
    public final ResultHandler container;
    public final Account2 entry;

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new DeleteEntryJob(this.container, this.entry, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Creates a job bound to the continuation and runs it immediately. The result is always
        // Unit.
        final DeleteEntryJob job = (DeleteEntryJob) this.create((CoroutineScope) o, (Continuation) o2);
        final UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Propagates a failure result before touching the database.
        FontRequestClient.throwOnFailure(o);
        final AccountDao accountDao = (AccountDao) this.container.target;
        final Account2[] entries = {this.entry};
        final AppDatabase2 database = (AppDatabase2) accountDao.database;
        // Refuses to run from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((RowAdapter) accountDao.deletionAdapter).handleAll(entries);
            database.setTransactionSuccessful();
        } finally {
            // The delete is rolled back unless setTransactionSuccessful was reached.
            database.endTransaction();
        }
        return UnitValue.INSTANCE;
    }

    public DeleteEntryJob(final ResultHandler container, final Account2 entry, final Continuation continuation) {
        super(2, continuation);
        this.container = container;
        this.entry = entry;
    }
}
