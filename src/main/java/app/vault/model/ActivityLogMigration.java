/*
 * A Room migration that adds the ActivityLog table and rebuilds the Log view between the two
 * schema versions given to the constructor. The view pairs every account row with one lastModified
 * value: the latest modifiedOn among Account, CustomIcon, Folder, Item and Tag, and the latest
 * createdOn among ItemTag and DeletedEntity.
 */
package app.vault.model;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

public final class ActivityLogMigration extends Migration {
    public ActivityLogMigration(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // The view is dropped without IF EXISTS, so this statement fails if Log is missing. It
        // must run before the CREATE VIEW below reuses the name.
        database.execSQL("DROP VIEW Log");
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `ActivityLog` (`id` TEXT NOT NULL, `name` TEXT, `payload` TEXT, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The inner subquery yields exactly one row, so the cross join adds lastModified to each
        // account row without changing the row count. MAX skips NULLs from empty tables.
        database.execSQL(
                "CREATE VIEW `Log` AS SELECT account.*, m.lastModified\n    FROM \n        account cross join \n                (\n                    SELECT MAX(modifiedOn) AS lastModified\n                    FROM\n                    (\n                        SELECT MAX(modifiedOn) AS modifiedOn FROM Account\n                        UNION\n                        SELECT MAX(modifiedOn) AS modifiedOn FROM CustomIcon\n                        UNION\n                        SELECT MAX(modifiedOn) AS modifiedOn FROM Folder\n                        UNION\n                        SELECT MAX(modifiedOn) AS modifiedOn FROM Item\n                        UNION\n                        SELECT MAX(modifiedOn) AS modifiedOn FROM Tag\n                        UNION\n                        SELECT MAX(createdOn) AS modifiedOn FROM ItemTag\n                        UNION\n                        SELECT MAX(createdOn) AS modifiedOn FROM DeletedEntity\n                    ) AS lastModified\n                ) AS m");
    }
}
