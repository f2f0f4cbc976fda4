package app.callbacks;

import android.view.View;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.core.ItemStore;

/**
 * The two buttons of a report list sheet: kind 0 closes the sheet, kind 1 (shown for the activity
 * log only) deletes every log entry; the live query then empties the list.
 */
public final class ReportButtonListener implements View.OnClickListener {
    public final ReportListFragment fragment;
    public final int kind;

    public ReportButtonListener(ReportListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.fragment.dismiss();
            return;
        }
        // The DAO holds the database (head) and the prepared delete-all statement (store).
        ItemStore logDao = (ItemStore) this.fragment.viewModel.repository.target;
        RoomDatabase database = (RoomDatabase) logDao.head;
        SharedSQLiteStatement deleteAll = (SharedSQLiteStatement) logDao.store;
        // Runs on Room's query executor, off the main thread, where Room refuses writes by
        // default.
        database.getQueryExecutor().execute(() -> {
            // Acquired per run and released in the outer finally, even when the transaction fails,
            // so the shared statement can be reused.
            SupportSQLiteStatement statement = deleteAll.acquire();
            try {
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } finally {
                deleteAll.release(statement);
            }
        });
    }
}
