/*
 * Tells Room how to build version 2 of the schema: nine tables, the Log view and Room's identity
 * row. It also clears those tables and the view when Room asks it to. On open, it points the
 * owning RoomDatabase at the opened connection and starts its invalidation tracker, both through
 * reflection. The database's registered callbacks run on create and on open, the open callbacks
 * only after the tracker is ready.
 */
package schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Room open-helper delegate of AppDatabase (schema version 2): creates the tables and the Log view,
 * and runs the database callbacks.
 */
public final class AppDatabaseDelegate extends RoomOpenHelper.Delegate {

    /**
     * Yields one row per Account row, extended with lastModified: the latest change time over
     * every vault table. ItemTag and DeletedEntity contribute createdOn because they have no
     * modifiedOn column. MAX skips the NULL that an empty table yields, so with Account at 100,
     * Item at 250 and the other tables empty, lastModified is 250.
     */
    private static final String LOG_VIEW = "CREATE VIEW `Log` AS SELECT account.*, m.lastModified\n    FROM \n        account cross join \n                (\n                    SELECT MAX(modifiedOn) AS lastModified\n                    FROM\n                    (\n                        SELECT MAX(modifiedOn) AS modifiedOn FROM Account\n                        UNION\n                        SELECT MAX(modifiedOn) AS modifiedOn FROM CustomIcon\n                        UNION\n                        SELECT MAX(modifiedOn) AS modifiedOn FROM Folder\n                        UNION\n                        SELECT MAX(modifiedOn) AS modifiedOn FROM Item\n                        UNION\n                        SELECT MAX(modifiedOn) AS modifiedOn FROM Tag\n                        UNION\n                        SELECT MAX(createdOn) AS modifiedOn FROM ItemTag\n                        UNION\n                        SELECT MAX(createdOn) AS modifiedOn FROM DeletedEntity\n                    ) AS lastModified\n                ) AS m";

    /**
     * The database whose protected state onOpen sets and whose callback list both onCreate and
     * onOpen read.
     */
    private final RoomDatabase database;

    public AppDatabaseDelegate(RoomDatabase database) {
        // Passes the schema version that Room compares with the version stored in the file to
        // decide whether a migration is needed.
        super(2);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this statement run against a file that already holds the table
        // without failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`id` TEXT NOT NULL, `email` TEXT, `createdOn` INTEGER NOT NULL, `modifiedOn` INTEGER NOT NULL, `masterKeyAlgorithm` TEXT NOT NULL, `masterKeyIteration` INTEGER NOT NULL, `masterKeySize` INTEGER NOT NULL, `masterKeySalt` TEXT NOT NULL, `encryptionKey` TEXT NOT NULL, `encryptionAlgorithm` TEXT NOT NULL, `encryptionKeySize` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Folder` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `createdOn` INTEGER NOT NULL, `modifiedOn` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`id` TEXT NOT NULL, `folderId` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `isSystem` INTEGER NOT NULL, `createdOn` INTEGER NOT NULL, `modifiedOn` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Item` (`id` TEXT NOT NULL, `folderId` TEXT NOT NULL, `name` TEXT, `expires` TEXT, `username` TEXT, `password` TEXT, `url` TEXT, `note` TEXT, `icon` TEXT NOT NULL, `createdOn` INTEGER NOT NULL, `modifiedOn` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ItemTag` (`id` TEXT NOT NULL, `itemId` TEXT NOT NULL, `tagId` TEXT NOT NULL, `createdOn` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomIcon` (`id` TEXT NOT NULL, `path` TEXT NOT NULL, `createdOn` INTEGER NOT NULL, `modifiedOn` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeletedEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `createdOn` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the purchase token rather than an id, matching the first entry of the column
        // order used for this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BillingPurchase` (`purchase` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchaseDate` INTEGER NOT NULL, `state` INTEGER NOT NULL, `isAcknowledged` INTEGER NOT NULL, PRIMARY KEY(`purchase`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityLog` (`id` TEXT NOT NULL, `name` TEXT, `payload` TEXT, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Created only after every table it reads from exists.
        db.execSQL(LOG_VIEW);
        // Room keeps its schema identity hash in this table, in the single row with id 42, and
        // compares it on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e1aaa47e2e8a7c0111f7f245aab47440')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets this run even on a database where some of these tables were never
        // created.
        for (String table : new String[]{"Account", "Folder", "Tag", "Item", "ItemTag", "CustomIcon",
                "DeletedEntity", "BillingPurchase", "ActivityLog"}) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // SQLite allows dropping a table that a view reads from, so dropping the view last is
        // possible.
        db.execSQL("DROP VIEW IF EXISTS `Log`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Runs only once, when the file is first created, after createAllTables.
        for (RoomDatabase.Callback callback : callbacks()) {
            callback.onCreate(db);
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The generated delegate is an inner class of the database and reaches these protected
        // members directly; this one, in its own package, reaches them by reflection.
        try {
            // As the generated delegate does: the open database first (the invalidation tracker
            // refreshes only while it is set), then the tracker.
            Field open = RoomDatabase.class.getDeclaredField("mDatabase");
            open.setAccessible(true);
            // Must be set before the tracker is initialised, as the comment above explains.
            open.set(database, db);
            Method init = RoomDatabase.class.getDeclaredMethod("internalInitInvalidationTracker", SupportSQLiteDatabase.class);
            init.setAccessible(true);
            init.invoke(database, db);
        } catch (ReflectiveOperationException e) {
            // Fails the open outright if RoomDatabase lacks this field or method, instead of
            // continuing with an untracked database.
            throw new IllegalStateException(e);
        }
        // Callbacks run last, so they see a database whose invalidation tracker is already
        // running.
        for (RoomDatabase.Callback callback : callbacks()) {
            callback.onOpen(db);
        }
    }

    @SuppressWarnings("unchecked")
    private List<RoomDatabase.Callback> callbacks() {
        try {
            Field field = RoomDatabase.class.getDeclaredField("mCallbacks");
            field.setAccessible(true);
            List<RoomDatabase.Callback> callbacks = (List<RoomDatabase.Callback>) field.get(database);
            // A null list, meaning no callbacks were registered, is treated as empty, so both
            // loops simply do nothing.
            return callbacks != null ? callbacks : Collections.emptyList();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Reports success without reading db, so no stored schema is ever rejected here.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
