/*
 * Builds a DELETE or UPDATE statement for one table and binds an entity into it, keyed on the
 * table's first column from Rows.columns. The kind picks a spec string: its first letter chooses
 * delete or update, and the rest names the table. bind must fill the placeholders in the order
 * that createQuery writes them.
 */
package j1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The DAOs' delete and update adapters, one class for all of them: the kind picks the table and
 * the statement, both by primary key.
 * See {@link #spec} for each kind.
 */
public final class RowAdapter extends EntityDeletionOrUpdateAdapter<Object> {

    private final String table;

    private final boolean update;

    public RowAdapter(RoomDatabase database, int kind) {
        super(database);
        String spec = spec(kind);
        // For kind 12 the spec is "UFolder", so the table becomes "Folder" and update is true.
        this.table = spec.substring(1);
        this.update = spec.charAt(0) == 'U';
    }

    public RowAdapter(RoomDatabase database, int kind, boolean unused) {
        this(database, kind);
    }

    /** 'D' (delete) or 'U' (update) followed by the table. */
    static String spec(int kind) {
        // Any kind not listed throws IllegalArgumentException when the adapter is built.
        switch (kind) {
            case 1: return "DAccount";
            case 2: case 11: return "UAccount";
            case 6: case 13: return "DFolder";
            case 7: case 12: return "UFolder";
            case 8: case 19: return "DItem";
            case 10: case 18: return "UItem";
            case 9: case 21: return "DItemTag";
            case 20: return "UItemTag";
            case 15: case 26: return "DCustomIcon";
            case 14: case 27: return "UCustomIcon";
            case 17: case 24: return "DTag";
            case 16: case 25: return "UTag";
            case 23: return "DDeletedEntity";
            case 22: return "UDeletedEntity";
            default: throw new IllegalArgumentException("deletion or update adapter " + kind);
        }
    }

    @Override
    protected String createQuery() {
        String[] columns = Rows.columns(table);
        if (!update) {
            // A delete matches on the first column only, so bind passes only values[0].
            return "DELETE FROM `" + table + "` WHERE `" + columns[0] + "` = ?";
        }
        StringBuilder set = new StringBuilder();
        for (String column : columns) {
            set.append(set.length() == 0 ? "" : ",").append('`').append(column).append("` = ?");
        }
        // For table Folder with columns a and b this gives UPDATE OR ABORT `Folder` SET `a` =
        // ?,`b` = ? WHERE `a` = ?.
        return "UPDATE OR ABORT `" + table + "` SET " + set + " WHERE `" + columns[0] + "` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        Object[] values = Rows.values(entity);
        if (!update) {
            Rows.bind(statement, 1, values[0]);
            return;
        }
        for (int i = 0; i < values.length; i++) {
            Rows.bind(statement, i + 1, values[i]);
        }
        // The key is bound once more after all the SET values, for the WHERE placeholder. With two
        // columns, positions 1 and 2 take the values and position 3 takes values[0] again.
        Rows.bind(statement, values.length + 1, values[0]);
    }
}
