/*
 * Each instance runs one prepared RoomSQLiteQuery through DBUtil.query against the RoomDatabase in
 * holder.source. The cursor is turned into a shape chosen by kind: lists of ItemTags,
 * SelectableTag, SearchableItem or ItemOverview, a single Item or null, or a list of strings. As a
 * Callable, call can be handed to any executor, and every branch closes its cursor before
 * returning or letting an exception through. call never releases the statement; that happens only
 * in finalize.
 */
package app.core;

import android.database.Cursor;

import app.vault.model.ItemOverview;
import app.vault.model.SelectableTag;
import app.vault.model2.Item;
import app.vault.model2.ItemTags;
import app.vault.model2.SearchableItem;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Runs the statement against the holder's database and maps the rows for the given kind.
public final class CursorReader implements Callable {
    /**
     * Chooses the row mapping in call. Values other than 0 to 4 get the string-list mapping.
     */
    public final int kind;
    /**
     * Only its source slot is read here, as the database to query; no other holder field is used.
     */
    public final ParamHolder holder;
    /**
     * Bound query owned by this reader and released in finalize, whatever the kind.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Nothing is checked here; a null holder or query only shows up once call or finalize runs.
     */
    public CursorReader(ParamHolder adapter, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.holder = adapter;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Every branch does the same thing. The statement is released when the reader is finalized,
     * not after each call, so several calls on one reader reuse the same bound query.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            case 3:
                this.statement.release();
                return;
            case 4:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }

    /**
     * Kinds 0, 1, 3, 4 and the default read columns by position, so they depend on the SELECT
     * listing columns in the expected order. Only kind 2 looks columns up by name. Each branch
     * closes its cursor in finally, also when a read or a constructor throws.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                boolean z;
                // For kind 0 the holder's source must be the database passed to the
                // ParamHolder(RoomDatabase) constructor, or this cast fails.
                RoomDatabase roomDatabase = (RoomDatabase) this.holder.source;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                // false means the cursor is not copied into memory first, and null means there is
                // no cancellation signal.
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // Presized to the row count. An empty result gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string;
                        // NULL is checked explicitly so that a missing value reaches ItemTags as
                        // null.
                        if (query.isNull(0)) {
                            string = null;
                        } else {
                            string = query.getString(0);
                        }
                        // Any non-zero int maps to true and 0 maps to false.
                        if (query.getInt(1) != 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                        arrayList.add(new ItemTags(string, z));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            case 1:
                // Kind 1 maps eight columns per row, in this order: a string, a nullable Long,
                // four strings and two int-backed booleans.
                RoomDatabase roomDatabase2 = (RoomDatabase) this.holder.source;
                RoomSQLiteQuery roomSQLiteQuery2 = this.statement;
                Cursor query2 = DBUtil.query(roomDatabase2, roomSQLiteQuery2, false, null);
                try {
                    String string2;
                    Long valueOf;
                    String string3;
                    String string4;
                    String string5;
                    String string6;
                    boolean z2;
                    boolean z3;
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        if (query2.isNull(0)) {
                            string2 = null;
                        } else {
                            string2 = query2.getString(0);
                        }
                        if (query2.isNull(1)) {
                            valueOf = null;
                        } else {
                            // Boxed only when present, so a NULL in column 1 reaches SelectableTag
                            // as null rather than 0.
                            valueOf = Long.valueOf(query2.getLong(1));
                        }
                        if (query2.isNull(2)) {
                            string3 = null;
                        } else {
                            string3 = query2.getString(2);
                        }
                        if (query2.isNull(3)) {
                            string4 = null;
                        } else {
                            string4 = query2.getString(3);
                        }
                        if (query2.isNull(4)) {
                            string5 = null;
                        } else {
                            string5 = query2.getString(4);
                        }
                        if (query2.isNull(5)) {
                            string6 = null;
                        } else {
                            string6 = query2.getString(5);
                        }
                        // Columns 6 and 7 are read with no null check, and non-zero means true.
                        if (query2.getInt(6) != 0) {
                            z2 = true;
                        } else {
                            z2 = false;
                        }
                        if (query2.getInt(7) != 0) {
                            z3 = true;
                        } else {
                            z3 = false;
                        }
                        arrayList2.add(new SelectableTag(string2, valueOf, string3, string4, string5, string6, z2, z3));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                }
            case 2:
                String string8;
                String string9;
                String string10;
                String string11;
                String string12;
                String string13;
                String string14;
                String string15;
                String string16;
                Item item;
                // Kind 2 looks up eleven columns by name, so their order does not matter. A
                // missing column makes getColumnIndexOrThrow throw before any row is read, and the
                // finally still closes the cursor.
                RoomDatabase roomDatabase3 = (RoomDatabase) this.holder.source;
                RoomSQLiteQuery roomSQLiteQuery3 = this.statement;
                Cursor query3 = DBUtil.query(roomDatabase3, roomSQLiteQuery3, false, null);
                try {
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query3, "folderId");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query3, "name");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query3, "expires");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query3, "username");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query3, "password");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query3, "url");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query3, "note");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query3, "icon");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query3, "createdOn");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query3, "modifiedOn");
                    // Only the first row is used and later rows are ignored. A query with no rows
                    // returns null instead of an Item.
                    if (query3.moveToFirst()) {
                        if (query3.isNull(columnIndexOrThrow11)) {
                            string8 = null;
                        } else {
                            string8 = query3.getString(columnIndexOrThrow11);
                        }
                        if (query3.isNull(columnIndexOrThrow12)) {
                            string9 = null;
                        } else {
                            string9 = query3.getString(columnIndexOrThrow12);
                        }
                        if (query3.isNull(columnIndexOrThrow13)) {
                            string10 = null;
                        } else {
                            string10 = query3.getString(columnIndexOrThrow13);
                        }
                        if (query3.isNull(columnIndexOrThrow14)) {
                            string11 = null;
                        } else {
                            string11 = query3.getString(columnIndexOrThrow14);
                        }
                        if (query3.isNull(columnIndexOrThrow15)) {
                            string12 = null;
                        } else {
                            string12 = query3.getString(columnIndexOrThrow15);
                        }
                        if (query3.isNull(columnIndexOrThrow16)) {
                            string13 = null;
                        } else {
                            string13 = query3.getString(columnIndexOrThrow16);
                        }
                        if (query3.isNull(columnIndexOrThrow17)) {
                            string14 = null;
                        } else {
                            string14 = query3.getString(columnIndexOrThrow17);
                        }
                        if (query3.isNull(columnIndexOrThrow18)) {
                            string15 = null;
                        } else {
                            string15 = query3.getString(columnIndexOrThrow18);
                        }
                        if (query3.isNull(columnIndexOrThrow19)) {
                            string16 = null;
                        } else {
                            string16 = query3.getString(columnIndexOrThrow19);
                        }
                        // createdOn and modifiedOn are read with getLong and no null check, unlike
                        // the nine string columns before them.
                        item = new Item(string8, string9, string10, string11, string12, string13, string14, string15, string16, query3.getLong(columnIndexOrThrow20), query3.getLong(columnIndexOrThrow21));
                    } else {
                        item = null;
                    }
                    return item;
                } finally {
                    query3.close();
                }
            case 3:
                // Kind 3 maps eight nullable string columns, 0 to 7, into one SearchableItem per
                // row.
                RoomDatabase roomDatabase4 = (RoomDatabase) this.holder.source;
                RoomSQLiteQuery roomSQLiteQuery4 = this.statement;
                Cursor query4 = DBUtil.query(roomDatabase4, roomSQLiteQuery4, false, null);
                try {
                    ArrayList arrayList3 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        String string17;
                        String string18;
                        String string19;
                        String string20;
                        String string21;
                        String string22;
                        String string23;
                        if (query4.isNull(0)) {
                            string17 = null;
                        } else {
                            string17 = query4.getString(0);
                        }
                        if (query4.isNull(1)) {
                            string18 = null;
                        } else {
                            string18 = query4.getString(1);
                        }
                        if (query4.isNull(2)) {
                            string19 = null;
                        } else {
                            string19 = query4.getString(2);
                        }
                        if (query4.isNull(3)) {
                            string20 = null;
                        } else {
                            string20 = query4.getString(3);
                        }
                        if (query4.isNull(4)) {
                            string21 = null;
                        } else {
                            string21 = query4.getString(4);
                        }
                        if (query4.isNull(5)) {
                            string22 = null;
                        } else {
                            string22 = query4.getString(5);
                        }
                        if (query4.isNull(6)) {
                            string23 = null;
                        } else {
                            string23 = query4.getString(6);
                        }
                        // Column 7 follows the same NULL-to-null rule, written inline.
                        arrayList3.add(new SearchableItem(string17, string18, string19, string20, string21, string22, string23, query4.isNull(7) ? null : query4.getString(7)));
                    }
                    return arrayList3;
                } finally {
                    query4.close();
                }
            case 4:
                // Kind 4 maps four nullable string columns per row, 0 to 3, into ItemOverview.
                RoomDatabase roomDatabase5 = (RoomDatabase) this.holder.source;
                RoomSQLiteQuery roomSQLiteQuery5 = this.statement;
                Cursor query5 = DBUtil.query(roomDatabase5, roomSQLiteQuery5, false, null);
                try {
                    ArrayList arrayList4 = new ArrayList(query5.getCount());
                    while (query5.moveToNext()) {
                        String string24;
                        String string25;
                        String string26;
                        String string27;
                        if (query5.isNull(0)) {
                            string24 = null;
                        } else {
                            string24 = query5.getString(0);
                        }
                        if (query5.isNull(1)) {
                            string25 = null;
                        } else {
                            string25 = query5.getString(1);
                        }
                        if (query5.isNull(2)) {
                            string26 = null;
                        } else {
                            string26 = query5.getString(2);
                        }
                        if (query5.isNull(3)) {
                            string27 = null;
                        } else {
                            string27 = query5.getString(3);
                        }
                        // One ItemOverview per row, in cursor order. An empty result returns an
                        // empty list.
                        arrayList4.add(new ItemOverview(string24, string25, string26, string27));
                    }
                    return arrayList4;
                } finally {
                    query5.close();
                }
            default:
                // Any other kind returns column 0 of each row as a string and keeps NULLs as null
                // entries: rows ("a") and (NULL) give ["a", null].
                RoomDatabase roomDatabase6 = (RoomDatabase) this.holder.source;
                RoomSQLiteQuery roomSQLiteQuery6 = this.statement;
                Cursor query6 = DBUtil.query(roomDatabase6, roomSQLiteQuery6, false, null);
                try {
                    ArrayList arrayList5 = new ArrayList(query6.getCount());
                    while (query6.moveToNext()) {
                        String string28;
                        if (query6.isNull(0)) {
                            string28 = null;
                        } else {
                            string28 = query6.getString(0);
                        }
                        arrayList5.add(string28);
                    }
                    return arrayList5;
                } finally {
                    query6.close();
                }
        }
    }
}
