/*
 * Runs the ActivityBinding's shared altTimestampStatement with three bound parameters, value, the
 * current time and key in that order, inside one Room transaction. The statement is acquired
 * before binding and released in a finally, so the shared instance returns to the binding even if
 * the update fails. invoke runs a create() copy once without suspending.
 */
package app.store;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.core.ActivityBinding;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.tasks.ResultHandler;

import converters.ColumnIndex;
import kotlin.ResultKt;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;

public final class UpdateTimestampAltJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultHandler container;
    public final String key;
    public final String value;

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final ActivityBinding activityBinding = (ActivityBinding) this.container.target;
        // The current time as the long that ColumnIndex.fromDate produces, bound as parameter 2.
        final long timestamp = ColumnIndex.fromDate(new Date());
        final RoomDatabase database = (RoomDatabase) activityBinding.database;
        // Room throws if this thread is in a suspending transaction, before the statement is
        // acquired.
        database.assertNotSuspendingTransaction();
        final SharedSQLiteStatement altTimestampStatement = (SharedSQLiteStatement) activityBinding.altTimestampStatement;
        final SupportSQLiteStatement acquire = altTimestampStatement.acquire();
        final String value = this.value;
        // A null string binds SQL NULL, since bindString does not accept null.
        if (value == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, value);
        }
        acquire.bindLong(2, timestamp);
        // Key goes last, as parameter 3, with the same null handling as value.
        final String key = this.key;
        if (key == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, key);
        }
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Reached only when the update returns; otherwise endTransaction rolls it back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            altTimestampStatement.release(acquire);
        }
        return Unit.INSTANCE;
    }

    public UpdateTimestampAltJob(final ResultHandler container, final String key,
                                 final String value, final Continuation continuation) {
        super(2, continuation);
        this.container = container;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final UpdateTimestampAltJob job = (UpdateTimestampAltJob) this.create((CoroutineScope) o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The copy keeps the same key and value, so each launch binds the same strings.
        return new UpdateTimestampAltJob(this.container, this.key, this.value, continuation);
    }
}
