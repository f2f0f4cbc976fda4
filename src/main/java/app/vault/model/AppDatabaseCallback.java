/*
 * A Room callback that, on first database creation, hands the database to a DispatchRunnable
 * (argument 18) on a new single-thread scheduled executor. onCreate returns without waiting for
 * that work.
 */
package app.vault.model;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.RoomDatabase;
import app.task.DispatchRunnable;

import java.util.concurrent.Executors;

public final class AppDatabaseCallback extends RoomDatabase.Callback {
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
        Executors.newSingleThreadScheduledExecutor().execute(new DispatchRunnable(db, 18));
    }
}
