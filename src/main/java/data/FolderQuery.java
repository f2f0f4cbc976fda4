package data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.core.RequestHandler;
import app.vault.model2.FolderEntity;
import app.vault.model2.ItemRecord;

/**
 * The folder DAO's observable queries (the DAO is the tree's RequestHandler, whose database is
 * {@code client}). Kind 0: every Folder row as a FolderEntity ("SELECT * FROM Folder",
 * FolderFragment); kind 1: the drawer's rows, a folder with its item count, as ItemRecord
 * (MainActivity). The query is released when the callable is collected.
 */
public final class FolderQuery implements Callable<Object> {
    private final RequestHandler dao;
    private final RoomSQLiteQuery query;
    private final int kind;

    public FolderQuery(RequestHandler dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Only the kind decides how rows are read, so the query must match it: kind 1 needs
        // nrOfItems, and any other kind needs modifiedOn.
        Cursor cursor = DBUtil.query((RoomDatabase) this.dao.client, this.query, false, null);
        try {
            // Each column is looked up by name once, before the loop; a missing column throws
            // IllegalArgumentException.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int isDefault = CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
            int createdOn = CursorUtil.getColumnIndexOrThrow(cursor, "createdOn");
            // Every kind other than 1 is read as Folder rows.
            if (this.kind == 1) {
                int count = CursorUtil.getColumnIndexOrThrow(cursor, "nrOfItems");
                ArrayList<ItemRecord> rows = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // isDefault is stored as an integer, and any nonzero value counts as true.
                    rows.add(new ItemRecord(cursor.getString(id), cursor.getString(name), cursor.getInt(isDefault) != 0,
                            cursor.getInt(count), cursor.getLong(createdOn)));
                }
                return rows;
            }
            int modifiedOn = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedOn");
            ArrayList<FolderEntity> folders = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                folders.add(new FolderEntity(cursor.getLong(createdOn), cursor.getLong(modifiedOn), cursor.getString(id),
                        cursor.getString(name), cursor.getInt(isDefault) != 0));
            }
            return folders;
        } finally {
            // The cursor is closed even when reading throws, but the query stays open, so call can
            // run more than once.
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // The query is released only when this object is collected, which keeps it valid for every
        // earlier call.
        this.query.release();
    }
}
