/*
 * Maps each table of the vault database to its column names in stored order, and each entity
 * object to an array of values in that same order, so an adapter can bind entry i of values() to
 * the column at entry i of columns(). bind() then writes one such value into a SQLite statement
 * parameter. Booleans become 0 or 1, other numbers become longs, null becomes SQL NULL, and
 * anything else becomes its string form. columns() and values() must be kept in step: adding or
 * reordering a column in one without the other shifts every later binding.
 */
package j1;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.BillingPurchase;
import app.vault.model.EncryptionInfo;
import app.vault.model2.Account2;
import app.vault.model2.CustomIcon;
import app.vault.model2.DeletedEntity;
import app.vault.model2.Folder;
import app.vault.model2.FolderEntity;
import app.vault.model2.Item;
import app.vault.model2.ItemTag;
import app.vault.model2.SecurityEvent;
import app.vault.model2.Tag;

/**
 * Columns of each table in their stored order, and the binding of an entity to them, shared by
 * the Room adapters of this package.
 */
final class Rows {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private Rows() {
    }

    /**
     * Looks the table up by its exact name, so case matters: "Account" matches but "account"
     * reaches the default branch and throws.
     */
    static String[] columns(String table) {
        switch (table) {
            case "Account":
                // The account's own fields come first, followed by the seven fields that values()
                // takes from its EncryptionInfo, flattened into plain columns.
                return new String[]{"id", "email", "createdOn", "modifiedOn", "masterKeyAlgorithm", "masterKeyIteration",
                        "masterKeySize", "masterKeySalt", "encryptionKey", "encryptionAlgorithm", "encryptionKeySize"};
            case "Folder":
                return new String[]{"id", "name", "isDefault", "createdOn", "modifiedOn"};
            case "Tag":
                return new String[]{"id", "folderId", "name", "icon", "isSystem", "createdOn", "modifiedOn"};
            case "Item":
                return new String[]{"id", "folderId", "name", "expires", "username", "password", "url", "note", "icon",
                        "createdOn", "modifiedOn"};
            case "ItemTag":
                return new String[]{"id", "itemId", "tagId", "createdOn"};
            case "CustomIcon":
                return new String[]{"id", "path", "createdOn", "modifiedOn"};
            case "DeletedEntity":
                return new String[]{"id", "type", "createdOn"};
            // This table is filled from SecurityEvent objects, whose id, name, payload and date
            // map to these four columns in order.
            case "ActivityLog":
                return new String[]{"id", "name", "payload", "date"};
            case "BillingPurchase":
                // Unlike the other tables, this one is keyed by purchase rather than id, so the
                // first entry is still the primary key.
                return new String[]{"purchase", "productId", "purchaseDate", "state", "isAcknowledged"};
            default:
                // The message is the unknown table name itself.
                throw new IllegalArgumentException(table);
        }
    }

    /** The entity's values in the order of {@link #columns}; the first one is the primary key. */
    static Object[] values(Object entity) {
        // Branch order matters only for objects that pass more than one instanceof test, since the
        // first matching branch wins.
        if (entity instanceof Account2) {
            Account2 a = (Account2) entity;
            EncryptionInfo e = a.getEncryptionInfo();
            return new Object[]{a.getId(), a.getEmail(), a.getCreatedOn(), a.getModifiedOn(), e.getMasterKeyAlgorithm(),
                    e.getMasterKeyIteration(), e.getMasterKeySize(), e.getMasterKeySalt(), e.getEncryptionKey(),
                    e.getEncryptionAlgorithm(), e.getEncryptionKeySize()};
        } else if (entity instanceof FolderEntity) {
            FolderEntity f = (FolderEntity) entity;
            return new Object[]{f.getId(), f.getName(), f.isDefault(), f.getCreatedOn(), f.getModifiedOn()};
        } else if (entity instanceof Folder) {
            // A Folder yields a one-element array holding only its id, which lines up with just
            // the primary key of columns("Folder"). It is tested after FolderEntity, so an object
            // that is both gets the full five-value row.
            return new Object[]{((Folder) entity).id};
        } else if (entity instanceof Tag) {
            Tag t = (Tag) entity;
            // The tag's key comes from getTagId, which fills the "id" column.
            return new Object[]{t.getTagId(), t.getFolderId(), t.getName(), t.getIcon(), t.isSystem(), t.getCreatedOn(),
                    t.getModifiedOn()};
        } else if (entity instanceof Item) {
            Item i = (Item) entity;
            return new Object[]{i.getItemId(), i.getFolderId(), i.getName(), i.getExpires(), i.getUsername(),
                    i.getPassword(), i.getUrl(), i.getNote(), i.getIcon(), i.getCreatedOn(), i.getModifiedOn()};
        } else if (entity instanceof ItemTag) {
            ItemTag t = (ItemTag) entity;
            return new Object[]{t.getId(), t.getItemId(), t.getTagId(), t.getCreatedOn()};
        } else if (entity instanceof CustomIcon) {
            CustomIcon c = (CustomIcon) entity;
            return new Object[]{c.getId(), c.getPath(), c.getCreatedOn(), c.getModifiedOn()};
        } else if (entity instanceof DeletedEntity) {
            DeletedEntity d = (DeletedEntity) entity;
            return new Object[]{d.getId(), d.getType(), d.getCreatedOn()};
        } else if (entity instanceof SecurityEvent) {
            SecurityEvent s = (SecurityEvent) entity;
            return new Object[]{s.getId(), s.getName(), s.getPayload(), s.getDate()};
        } else if (entity instanceof BillingPurchase) {
            BillingPurchase b = (BillingPurchase) entity;
            return new Object[]{b.getPurchase(), b.getProductId(), b.getPurchaseDate(), b.getState(), b.isAcknowledged()};
        }
        // String.valueOf lets a null entity produce the message "null" instead of failing while
        // the message is built.
        throw new IllegalArgumentException(String.valueOf(entity));
    }

    /**
     * The index is the statement's 1-based parameter position, as SupportSQLiteStatement numbers
     * them.
     */
    static void bind(SupportSQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Boolean) {
            // Maps true to 1 and false to 0, matching the INTEGER flag columns such as isDefault
            // and isSystem.
            statement.bindLong(index, (Boolean) value ? 1 : 0);
        } else if (value instanceof Number) {
            // Integer and Long values bind exactly; a floating value would be truncated by
            // longValue, so 2.7 binds as 2.
            statement.bindLong(index, ((Number) value).longValue());
        } else {
            // Strings bind unchanged; any other type is stored as whatever its toString returns.
            statement.bindString(index, value.toString());
        }
    }
}
