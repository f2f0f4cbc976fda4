package app.core;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.vault.model.ItemOverview;
import app.vault.model2.Tag;

/**
 * Observable queries of the tag and item DAOs, as the home screen builds them. Kind 2: a folder's
 * tags ("SELECT tag.* ...", DAO = RequestHandler, database in {@code client}; ActionLambda's
 * default branch). Kind 4: the items carrying a tag, as ItemOverview (folderId, id, name, icon;
 * DAO = ParamHolder, database in {@code source}; TagItemsFragment). The query is released when
 * the callable is collected.
 */
public final class QueryCallable implements Callable<Object> {
    private final Object dao;
    private final RoomSQLiteQuery query;
    private final int kind;

    public QueryCallable(Object dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    private RoomDatabase database() {
        // Any DAO that is not a ParamHolder is cast to RequestHandler, and another type throws
        // ClassCastException.
        if (this.dao instanceof ParamHolder) {
            return (RoomDatabase) ((ParamHolder) this.dao).source;
        }
        return (RoomDatabase) ((RequestHandler) this.dao).client;
    }

    @Override
    public Object call() {
        // The query is reused on every invalidation rerun, so only the cursor is closed per call.
        // The query is released in finalize.
        Cursor cursor = DBUtil.query(database(), this.query, false, null);
        try {
            // Any kind other than 4 reads tags.
            if (this.kind == 4) {
                ArrayList<ItemOverview> items = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // A null icon becomes "" for ItemOverview, while tags keep a null icon.
                    String icon = string(cursor, "icon");
                    items.add(new ItemOverview(string(cursor, "folderId"), string(cursor, "id"), string(cursor, "name"),
                            icon == null ? "" : icon));
                }
                return items;
            }
            ArrayList<Tag> tags = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A nonzero isSystem counts as true.
                tags.add(new Tag(string(cursor, "id"), string(cursor, "folderId"), string(cursor, "name"),
                        string(cursor, "icon"), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isSystem")) != 0,
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createdOn")),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "modifiedOn"))));
            }
            return tags;
        } finally {
            cursor.close();
        }
    }

    private static String string(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        // SQL NULL maps to null rather than relying on getString's behavior. A column absent from
        // the result throws IllegalArgumentException.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected void finalize() {
        this.query.release();
    }
}
