/*
 * Builds one INSERT statement per table and binds an entity's values into it. The kind gives the
 * table name. createQuery takes that table's columns from Rows.columns, and bind writes
 * Rows.values of the entity into the placeholders in the same order, so the two must line up
 * position by position.
 */
package j1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The DAOs' insert adapters, one class for all of them: the kind picks the table.
 * 7, 18 Account; 11, 12, 19 Folder; 13, 21, 25, 26 Tag; 14, 15, 22 Item; 16, 23 ItemTag;
 * 17, 20 CustomIcon; 24 DeletedEntity; 27 ActivityLog; 28 BillingPurchase.
 */
public final class InsertionAdapter extends EntityInsertionAdapter<Object> {

    private final String table;

    public InsertionAdapter(RoomDatabase database, int kind) {
        super(database);
        this.table = table(kind);
    }

    public InsertionAdapter(RoomDatabase database, int kind, boolean unused) {
        this(database, kind);
    }

    /**
     * Any kind not listed, such as 0 or 8, throws IllegalArgumentException, so a wrong kind fails
     * when the adapter is built, not at insert time.
     */
    static String table(int kind) {
        switch (kind) {
            case 7: case 18: return "Account";
            case 11: case 12: case 19: return "Folder";
            case 13: case 21: case 25: case 26: return "Tag";
            case 14: case 15: case 22: return "Item";
            case 16: case 23: return "ItemTag";
            case 17: case 20: return "CustomIcon";
            case 24: return "DeletedEntity";
            case 27: return "ActivityLog";
            case 28: return "BillingPurchase";
            default: throw new IllegalArgumentException("insertion adapter " + kind);
        }
    }

    @Override
    protected String createQuery() {
        String[] columns = Rows.columns(table);
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (String column : columns) {
            names.append(names.length() == 0 ? "" : ",").append('`').append(column).append('`');
            marks.append(marks.length() == 0 ? "?" : ",?");
        }
        // For a table Tag with columns a and b this gives INSERT OR REPLACE INTO `Tag` (`a`,`b`)
        // VALUES (?,?). A row whose key already exists is replaced instead of failing.
        return "INSERT OR REPLACE INTO `" + table + "` (" + names + ") VALUES (" + marks + ")";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        Object[] values = Rows.values(entity);
        for (int i = 0; i < values.length; i++) {
            // SQLite parameters count from 1, so value i goes to placeholder i + 1.
            Rows.bind(statement, i + 1, values[i]);
        }
    }
}
