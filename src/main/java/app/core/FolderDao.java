package app.core;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.entity.BillingPurchase;
import j1.InsertionAdapter;

/**
 * The BillingPurchase DAO: stores the purchases the billing client reports, and tells whether one
 * of them is purchased (premium).
 */
public final class FolderDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Object> insertionAdapter;

    public FolderDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(database, 28);
    }

    /** Whether a purchased (state 1) purchase is stored; re-evaluated when the table changes. */
    public LiveData<Boolean> hasPurchases() {
        // inTransaction is false. The block reruns whenever BillingPurchase is invalidated, and
        // each run acquires its own query.
        return database.getInvalidationTracker().createLiveData(new String[]{"BillingPurchase"}, false, () -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM BillingPurchase WHERE state = ?", 1);
            // Binds argument 1 to state 1, purchased, so pending purchases (state 2) never count
            // as premium.
            query.bindLong(1, 1);
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // An empty table gives COUNT 0, so the result is false.
                return cursor.moveToFirst() && cursor.getInt(0) > 0;
            } finally {
                // The cursor is closed and the query released on every run, because each
                // evaluation acquired a new query.
                cursor.close();
                query.release();
            }
        });
    }

    /** Inserts the purchase, or replaces the stored one with the same token. */
    public void upsert(BillingPurchase purchase) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(purchase);
            // Without this mark, endTransaction rolls the insert back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
