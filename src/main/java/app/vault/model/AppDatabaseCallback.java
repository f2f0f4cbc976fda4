package app.vault.model;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.room.DatabaseCallback;
import app.task.DispatchRunnable;

import java.util.concurrent.Executors;

public final class AppDatabaseCallback extends DatabaseCallback {
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
        // The work runs on a new single-thread executor, so onCreate returns before it finishes.
        Executors.newSingleThreadScheduledExecutor().execute(new DispatchRunnable(db, 18));
    }
}
