package k7;

import androidx.room.RoomDatabase;

import java.util.List;

import app.core.ParamHolder;
import app.vault.model2.Item;
import app.vault.model2.ItemTag;
import j1.InsertionAdapter;
import j1.RowAdapter;

/**
 * The item DAO's @Transaction method (ParamHolder kind 0): writes the item (insert when new,
 * else update), inserts the new ItemTag links and deletes the removed ones, all or nothing.
 */
public final class m_2 {

    private m_2() {
    }

    public static void a(ParamHolder itemDao, boolean isNew, Item item, List<ItemTag> addedLinks,
            List<ItemTag> removedLinks) {
        RoomDatabase database = (RoomDatabase) itemDao.source;
        // The transaction begins before the try, so endTransaction only runs for a transaction
        // that has actually begun.
        database.beginTransaction();
        try {
            // A new item is inserted, and an existing one is rewritten by its id.
            if (isNew) {
                ((InsertionAdapter) itemDao.name).insert(item);
            } else {
                ((RowAdapter) itemDao.extra).handle(item);
            }
            ((InsertionAdapter) itemDao.store).insert(addedLinks);
            ((RowAdapter) itemDao.tags).handleMultiple(removedLinks);
            // This is reached only when every write returned. On any exception endTransaction
            // rolls back all of them.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
