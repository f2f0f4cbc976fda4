package j1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The DAOs' fixed statements, one class for all of them: the kind picks the SQL.
 */
public final class SingleRowAdapter extends SharedSQLiteStatement {

    private final int kind;

    public SingleRowAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // An unknown kind only fails when Room first asks for the SQL, not at construction.
        switch (kind) {
            // A custom icon's new name replaces the old one on the items and tags that use it.
            case 25: return "UPDATE Item SET icon = ?, modifiedOn = ? WHERE icon = ?";
            // The placeholders are the new icon, the modification time and the old icon, in that
            // order.
            case 26: return "UPDATE Tag SET icon = ?, modifiedOn = ? WHERE icon = ?";
            case 27: return "DELETE FROM Folder";
            case 28: return "DELETE FROM Item";
            case 29: return "DELETE FROM CustomIcon";
            case 30: return "DELETE FROM ActivityLog";
            // Rows dated exactly at the cutoff are kept.
            case 31: return "DELETE FROM ActivityLog WHERE date < ?";
            default: throw new IllegalArgumentException("shared statement " + kind);
        }
    }
}
