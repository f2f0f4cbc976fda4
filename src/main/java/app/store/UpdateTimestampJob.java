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
 * Updates the row matching key with value and the current timestamp, using the shared timestamp
 * statement.
 */
public final class UpdateTimestampJob extends SuspendLambda implements BinaryFunction {
    public final ResultHandler container;
    public final String key;
    public final String value;

    @Override
    public final Object invokeSuspend(final Object o) {
        FontRequestClient.throwOnFailure(o);
        final ActivityBinding activityBinding = (ActivityBinding) this.container.target;
        // The timestamp is taken once, before binding, so the row gets a single consistent time.
        final long timestamp = ColumnIndex.toTimestamp(new Date());
        final AppDatabase2 database = (AppDatabase2) activityBinding.database;
        database.assertNotSuspendingTransaction();
        final StatementBase timestampStatement = (SingleRowAdapter) activityBinding.timestampStatement;
        final SupportSQLiteStatement acquire = timestampStatement.acquire();
        final String value = this.value;
        // Parameters are bound by position: 1 is value, 2 is the timestamp, 3 is key. A null value
        // or key is bound as SQL NULL instead of a string.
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
        // Binding happens before the try block, but release sits in the outer finally, so the
        // statement returns to the adapter even if the update fails.
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                // Without setTransactionSuccessful, the update is rolled back.
                database.endTransaction();
            }
        } finally {
            timestampStatement.release(acquire);
        }
        return UnitValue.INSTANCE;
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
        final UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new UpdateTimestampJob(this.container, this.key, this.value, continuation);
    }
}
