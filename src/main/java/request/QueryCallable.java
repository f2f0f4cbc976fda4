/*
 * Runs one Room query against the owning DAO's database and turns the resulting cursor into an
 * account, a list of custom icons, or a list of tags, depending on the kind. database() chooses
 * the RoomDatabase by checking the DAO's runtime type. call() reads rows by column name, so the
 * query only needs to select those columns, in any order. The cursor is closed on every path out
 * of call().
 */
package request;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.core.AccountDao;
import app.core.ActionHandler;
import app.vault.model.EncryptionInfo;
import app.vault.model2.Account2;
import app.vault.model2.CustomIcon;
import app.vault.model2.Tag;

/**
 * The DAOs' observable queries, one class for all of them: the kind picks what a row becomes.
 * 17: the first Account row, or null; 19: every CustomIcon; 20: every Tag. The query is released
 * when the callable is collected.
 */
public final class QueryCallable implements Callable<Object> {
    /**
     * One of three DAO types, told apart in database(); only its database field is read here.
     */
    private final Object dao;
    private final RoomSQLiteQuery query;
    private final int kind;

    public QueryCallable(Object dao, RoomSQLiteQuery query, int kind, boolean unused) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    /**
     * Any DAO that is neither an ActionHandler nor an ActivityBinding is cast to AccountDao, so
     * passing any other type throws ClassCastException.
     */
    private RoomDatabase database() {
        // Kind 20 is the tag DAO's query (ActionHandler, FolderTagsActivity).
        if (dao instanceof ActionHandler) {
            return (RoomDatabase) ((ActionHandler) dao).database;
        }
        // Kind 19 is the custom-icon DAO's query (CustomIconFragment).
        if (dao instanceof app.core.ActivityBinding) {
            return (RoomDatabase) ((app.core.ActivityBinding) dao).database;
        }
        return (RoomDatabase) ((AccountDao) dao).database;
    }

    @Override
    public Object call() {
        // The false argument returns the live cursor without copying it, and no cancellation
        // signal is passed.
        Cursor cursor = DBUtil.query(database(), query, false, null);
        try {
            switch (kind) {
                case 17: {
                    // An empty result yields null instead of an Account2; only the first row is
                    // ever read, even if more are returned.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    EncryptionInfo info = new EncryptionInfo(
                            string(cursor, "masterKeyAlgorithm"), integer(cursor, "masterKeyIteration"),
                            integer(cursor, "masterKeySize"), string(cursor, "masterKeySalt"),
                            string(cursor, "encryptionKey"), string(cursor, "encryptionAlgorithm"),
                            integer(cursor, "encryptionKeySize"));
                    // The two timestamps are read with getLong directly, since their columns are
                    // NOT NULL in the schema.
                    return new Account2(string(cursor, "id"), string(cursor, "email"), info,
                            cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createdOn")),
                            cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "modifiedOn")));
                }
                case 19: {
                    ArrayList<CustomIcon> icons = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        icons.add(new CustomIcon(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createdOn")),
                                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "modifiedOn")),
                                string(cursor, "id"), string(cursor, "path")));
                    }
                    return icons;
                }
                // Handles kind 20 and also any kind other than 17 or 19, mapping each row to a
                // Tag.
                default: {
                    ArrayList<Tag> tags = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        tags.add(new Tag(string(cursor, "id"), string(cursor, "folderId"), string(cursor, "name"),
                                string(cursor, "icon"), integer(cursor, "isSystem") != 0,
                                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createdOn")),
                                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "modifiedOn"))));
                    }
                    return tags;
                }
            }
        } finally {
            // Runs even when a column lookup throws, so the cursor is never left open.
            cursor.close();
        }
    }

    private static String string(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        // Nullable TEXT columns such as email come back as Java null rather than going through
        // getString on a NULL cell.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static int integer(Cursor cursor, String column) {
        // getColumnIndexOrThrow fails if the query did not select the named column.
        return cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    @Override
    protected void finalize() {
        // Gives the query's slot back to Room's pool only once the callable is garbage-collected,
        // not after each call.
        query.release();
    }
}
