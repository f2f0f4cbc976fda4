/*
 * Runs the ActivityBinding's shared timestampStatement in one Room transaction, binding value as
 * parameter 1, the current time as parameter 2 and key as parameter 3. Binding happens on the
 * acquired shared statement before the transaction, and release() in the outer finally hands it
 * back whatever the outcome. invoke runs a create() copy once; nothing suspends.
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

public final class UpdateTimestampJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultHandler container;
    public final String key;
    public final String value;

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final ActivityBinding activityBinding = (ActivityBinding) this.container.target;
        // The timestamp is taken once per run from ColumnIndex.fromDate, so it reflects when the
        // body ran, not when the job was built.
        final long timestamp = ColumnIndex.fromDate(new Date());
        final RoomDatabase database = (RoomDatabase) activityBinding.database;
        // Fails fast inside a suspending transaction, before the statement is acquired.
        database.assertNotSuspendingTransaction();
        final SharedSQLiteStatement timestampStatement = (SharedSQLiteStatement) activityBinding.timestampStatement;
        final SupportSQLiteStatement acquire = timestampStatement.acquire();
        final String value = this.value;
        // bindString rejects null, so a null value binds SQL NULL instead.
        if (value == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, value);
        }
        acquire.bindLong(2, timestamp);
        final String key = this.key;
        // Key uses the same null rule, as parameter 3.
        if (key == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, key);
        }
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Without this mark the update is rolled back by endTransaction.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            timestampStatement.release(acquire);
        }
        return Unit.INSTANCE;
    }

    public UpdateTimestampJob(final ResultHandler container, final String key,
                              final String value, final Continuation continuation) {
        super(2, continuation);
        this.container = container;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final UpdateTimestampJob job = (UpdateTimestampJob) this.create((CoroutineScope) o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new UpdateTimestampJob(this.container, this.key, this.value, continuation);
    }
}
