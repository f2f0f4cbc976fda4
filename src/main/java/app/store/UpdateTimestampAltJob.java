package app.store;

import app.coroutines.CoroutineScope;

import app.coroutines.context.Continuation;

import app.coroutines.internal.SuspendLambda;

import app.db.AppDatabase2;
import app.db.SingleRowAdapter;
import app.db.StatementBase;

import app.core.ActivityBinding;

import app.functions.BinaryFunction;

import app.lang.UnitValue;

import app.tasks.ResultHandler;

import app.util.ColumnIndex;
import app.util.FontRequestClient;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;

/**
 * Same flow as the timestamp update, but runs against altTimestampStatement.
 */
public final class UpdateTimestampAltJob extends SuspendLambda implements BinaryFunction {
    public final ResultHandler container;
    public final String key;
    public final String value;

    @Override
    public final Object invokeSuspend(final Object o) {
        FontRequestClient.throwOnFailure(o);
        final ActivityBinding activityBinding = (ActivityBinding) this.container.target;
        // The current time is captured once and bound as parameter 2.
        final long timestamp = ColumnIndex.toTimestamp(new Date());
        final AppDatabase2 database = (AppDatabase2) activityBinding.database;
        database.assertNotSuspendingTransaction();
        final StatementBase altTimestampStatement = (SingleRowAdapter) activityBinding.altTimestampStatement;
        final SupportSQLiteStatement acquire = altTimestampStatement.acquire();
        final String value = this.value;
        // Positions are 1 for value, 2 for the timestamp and 3 for key. A null value or key is
        // bound as NULL because bindString would not accept it.
        if (value == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, value);
        }
        acquire.bindLong(2, timestamp);
        final String key = this.key;
        if (key == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, key);
        }
        // The outer finally always returns the acquired statement to altTimestampStatement,
        // whether or not the update succeeds.
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                // The update commits only if executeUpdateDelete completed and the transaction was
                // marked successful.
                database.endTransaction();
            }
        } finally {
            altTimestampStatement.release(acquire);
        }
        return UnitValue.INSTANCE;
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
        final UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new UpdateTimestampAltJob(this.container, this.key, this.value, continuation);
    }
}
