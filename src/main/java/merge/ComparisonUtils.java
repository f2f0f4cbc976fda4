package merge;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.core.ClearTableQuery;
import app.core.VaultDao;
import app.sync.RequestHandler;

/**
 * The sync DAO's transactional writes, run by BaseSyncManager inside its own transaction on
 * VaultDao.database, through VaultDao's adapters.
 */
public final class ComparisonUtils {
    private ComparisonUtils() {
    }

    /**
     * Applies the merge result: the handlers' payload rows are inserted, extra rows updated and
     * buffer rows deleted. Inserts go parents first (folder, icon, tag, item, item tag, deletion
     * record), deletes children first.
     */
    public static void applyChanges(VaultDao dao, RequestHandler<?> folders, RequestHandler<?> icons,
            RequestHandler<?> tags, RequestHandler<?> items, RequestHandler<?> itemTags,
            RequestHandler<?> deleted) {
        // This is Room's guard against calling this blocking method from inside a coroutine
        // transaction.
        dao.database.assertNotSuspendingTransaction();
        // inserts: InsertionAdapter 19 Folder, 20 CustomIcon, 21 Tag, 22 Item, 23 ItemTag, 24 DeletedEntity
        dao.__insertionAdapter2.insert(folders.payload);
        dao.__insertionAdapter3.insert(icons.payload);
        dao.__insertionAdapter4.insert(tags.payload);
        dao.__insertionAdapter5.insert(items.payload);
        dao.__insertionAdapter6.insert(itemTags.payload);
        dao.__insertionAdapter7.insert(deleted.payload);
        // updates: RowAdapter 12 Folder, 14 CustomIcon, 16 Tag, 18 Item, 20 ItemTag, 22 DeletedEntity
        dao.__updateAdapterOfTag.handleMultiple(folders.extra);
        dao._insertionAdapterOfTag3.handleMultiple(icons.extra);
        dao._insertionAdapterOfTag5.handleMultiple(tags.extra);
        dao._updateAdapterOfTag2.handleMultiple(items.extra);
        dao._updateAdapterOfTag4.handleMultiple(itemTags.extra);
        dao.__deletionAdapterOfTag.handleMultiple(deleted.extra);
        // deletes: RowAdapter 21 ItemTag, 19 Item, 17 Tag, 15 CustomIcon, 13 Folder, 23 DeletedEntity
        dao._updateAdapterOfTag5.handleMultiple(itemTags.buffer);
        dao._updateAdapterOfTag3.handleMultiple(items.buffer);
        dao._deletionAdapterOfTag2.handleMultiple(tags.buffer);
        dao._insertionAdapterOfTag4.handleMultiple(icons.buffer);
        dao._insertionAdapterOfTag2.handleMultiple(folders.buffer);
        dao._deletionAdapterOfTag3.handleMultiple(deleted.buffer);
    }

    /**
     * Empties every vault table but the account and the log: item tags, items, tags, custom icons,
     * folders and deletion records (the BACKUP / DELETE_LOCAL restore starts from an empty vault).
     */
    public static void deleteAll(VaultDao dao) {
        // Account and ActivityLog are never touched here, so the account and the log survive a
        // restore.
        dao.database.assertNotSuspendingTransaction();
        // This statement is built for each call rather than taken from the DAO.
        run(new ClearTableQuery(dao.database, 1));          // DELETE FROM ItemTag
        run(dao.__tagAdapter2);                             // DELETE FROM Item
        run(dao.__preparedStmtOfClearAllItems_1);           // DELETE FROM Tag
        run(dao.__tagAdapter3);                             // DELETE FROM CustomIcon
        run(dao.__tagAdapter);                              // DELETE FROM Folder
        run(dao.__preparedStmtOfClearAllFolders_1);         // DELETE FROM DeletedEntity
    }

    private static void run(androidx.room.SharedSQLiteStatement statement) {
        // The statement is shared, so it is released in finally and goes back for reuse even when
        // execution throws.
        SupportSQLiteStatement stmt = statement.acquire();
        try {
            // The number of rows deleted is ignored.
            stmt.executeUpdateDelete();
        } finally {
            statement.release(stmt);
        }
    }
}
