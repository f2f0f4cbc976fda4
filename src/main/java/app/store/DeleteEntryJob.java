/*
 * Deletes one Account2 through the AccountDao's deletion adapter inside a Room transaction. invoke
 * copies the job with create() and runs the body once with Unit; nothing in the body suspends, so
 * the delete blocks the thread the dispatcher provides.
 */
package app.store;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import app.core.AccountDao;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.tasks.ResultHandler;

import kotlin.ResultKt;

import app.vault.model2.Account2;

public final class DeleteEntryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultHandler container;
    public final Account2 entry;

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new DeleteEntryJob(this.container, this.entry, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final DeleteEntryJob job = (DeleteEntryJob) this.create((CoroutineScope) o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final AccountDao accountDao = (AccountDao) this.container.target;
        // The adapter takes an array, so the single entry is wrapped; the array always has exactly
        // one element.
        final Account2[] entries = {this.entry};
        final RoomDatabase database = (RoomDatabase) accountDao.database;
        // Room throws here when called inside a suspending transaction, before any transaction is
        // opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) accountDao.deletionAdapter).handleMultiple(entries);
            // Only with this mark does endTransaction commit; if handleMultiple throws, the
            // finally rolls the delete back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }

    public DeleteEntryJob(final ResultHandler container, final Account2 entry, final Continuation continuation) {
        super(2, continuation);
        this.container = container;
        this.entry = entry;
    }
}
