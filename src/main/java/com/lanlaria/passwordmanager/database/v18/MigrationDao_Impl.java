/*
 * Room-backed implementation of MigrationDao that writes a whole legacy import inside one database
 * transaction. The constructor builds one EntityInsertionAdapter per table, each pairing an INSERT
 * OR ABORT statement with a bind routine that maps entity getters to 1-based placeholders.
 * migration wraps the arguments in a MigrationTransactionBlock and hands it to Room's
 * withTransaction. The block calls back through invokeMigration and migrationInTransaction into
 * DefaultImpls.migration, which runs the five insert methods. Each insert method opens a nested
 * transaction, so a failure in any one of them marks the enclosing transaction as failed and
 * nothing is committed.
 */
package com.lanlaria.passwordmanager.database.v18;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import app.vault.model.EncryptionInfo;

import app.vault.model2.Account2;
import app.vault.model2.FolderEntity;
import app.vault.model2.Item;
import app.vault.model2.ItemTag;
import app.vault.model2.Tag;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MigrationDao_Impl implements MigrationDao {
    /**
     * Shared by all adapters and insert methods; transactions opened through it nest inside the
     * one that withTransaction starts.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfAccount2;

    private final EntityInsertionAdapter __insertionAdapterOfFolderEntity;

    private final EntityInsertionAdapter __insertionAdapterOfTag;

    private final EntityInsertionAdapter __insertionAdapterOfItem;

    private final EntityInsertionAdapter __insertionAdapterOfItemTag;

    public MigrationDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Each adapter reuses its prepared statement across inserts, so the placeholder order in
        // createQuery must match the bind indexes exactly.
        this.__insertionAdapterOfAccount2 = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a primary-key or other constraint conflict throw
                // SQLiteConstraintException instead of replacing the existing row, which fails the
                // surrounding migration.
                return "INSERT OR ABORT INTO `Account` (`id`,`email`,`createdOn`,`modifiedOn`,`masterKeyAlgorithm`,`masterKeyIteration`,`masterKeySize`,`masterKeySalt`,`encryptionKey`,`encryptionAlgorithm`,`encryptionKeySize`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                // Untyped bridge required by the raw adapter type; passing any other entity class
                // fails with ClassCastException.
                bind(statement, (Account2) entity);
            }

            public void bind(final SupportSQLiteStatement statement,
                    final Account2 entity) {
                // Nullable strings are bound as SQL NULL explicitly, because bindString rejects a
                // null value.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEmail());
                }
                statement.bindLong(3, entity.getCreatedOn());
                statement.bindLong(4, entity.getModifiedOn());
                // Encryption info must be non-null here; its fields are flattened into columns 5
                // to 11 of the same Account row.
                final EncryptionInfo _tmpEncryptionInfo = entity.getEncryptionInfo();
                if (_tmpEncryptionInfo.getMasterKeyAlgorithm() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpEncryptionInfo.getMasterKeyAlgorithm());
                }
                statement.bindLong(6, _tmpEncryptionInfo.getMasterKeyIteration());
                statement.bindLong(7, _tmpEncryptionInfo.getMasterKeySize());
                if (_tmpEncryptionInfo.getMasterKeySalt() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmpEncryptionInfo.getMasterKeySalt());
                }
                if (_tmpEncryptionInfo.getEncryptionKey() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmpEncryptionInfo.getEncryptionKey());
                }
                if (_tmpEncryptionInfo.getEncryptionAlgorithm() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmpEncryptionInfo.getEncryptionAlgorithm());
                }
                statement.bindLong(11, _tmpEncryptionInfo.getEncryptionKeySize());
            }
        };
        this.__insertionAdapterOfFolderEntity = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `Folder` (`id`,`name`,`isDefault`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (FolderEntity) entity);
            }

            public void bind(final SupportSQLiteStatement statement,
                    final FolderEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                final int _tmp = entity.isDefault() ? 1 : 0;
                statement.bindLong(3, _tmp);
                statement.bindLong(4, entity.getCreatedOn());
                statement.bindLong(5, entity.getModifiedOn());
            }
        };
        this.__insertionAdapterOfTag = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `Tag` (`id`,`folderId`,`name`,`icon`,`isSystem`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (Tag) entity);
            }

            public void bind(final SupportSQLiteStatement statement,
                    final Tag entity) {
                // The id column is filled from getTagId rather than from a getter named getId.
                if (entity.getTagId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTagId());
                }
                if (entity.getFolderId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFolderId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIcon());
                }
                final int _tmp = entity.isSystem() ? 1 : 0;
                statement.bindLong(5, _tmp);
                statement.bindLong(6, entity.getCreatedOn());
                statement.bindLong(7, entity.getModifiedOn());
            }
        };
        this.__insertionAdapterOfItem = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `Item` (`id`,`folderId`,`name`,`expires`,`username`,`password`,`url`,`note`,`icon`,`createdOn`,`modifiedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (Item) entity);
            }

            public void bind(final SupportSQLiteStatement statement,
                    final Item entity) {
                // The id column is filled from getItemId.
                if (entity.getItemId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getItemId());
                }
                if (entity.getFolderId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFolderId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getExpires() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getExpires());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUsername());
                }
                if (entity.getPassword() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getPassword());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getUrl());
                }
                if (entity.getNote() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getNote());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getIcon());
                }
                // Timestamps are bound as 64-bit integers.
                statement.bindLong(10, entity.getCreatedOn());
                statement.bindLong(11, entity.getModifiedOn());
            }
        };
        this.__insertionAdapterOfItemTag = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `ItemTag` (`id`,`itemId`,`tagId`,`createdOn`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (ItemTag) entity);
            }

            public void bind(final SupportSQLiteStatement statement,
                    final ItemTag entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getItemId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getItemId());
                }
                if (entity.getTagId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTagId());
                }
                statement.bindLong(4, entity.getCreatedOn());
            }
        };
    }

    /**
     * Static bridge that lets MigrationTransactionBlock reach the private migrationInTransaction;
     * the raw List parameters pass the typed lists through unchanged.
     */
    public static Object invokeMigration(MigrationDao_Impl impl, Account2 account2, FolderEntity folderEntity,
            List tagList, List itemList, List itemTagList, Continuation continuation) {
        return impl.migrationInTransaction(account2, folderEntity, tagList, itemList, itemTagList, continuation);
    }

    /**
     * No type converters are required, because every bound value is a string, a long, or a boolean
     * mapped to a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Body run inside the database transaction started by migration()
    private Object migrationInTransaction(Account2 account2, FolderEntity folderEntity, List tagList,
            List itemList, List itemTagList, Continuation continuation) {
        // Passes itself as _this, so the five calls dispatch to the transactional insert methods
        // below.
        return MigrationDao.DefaultImpls.migration(this, account2, folderEntity, tagList, itemList, itemTagList, continuation);
    }

    @Override
    public void insertAccount(final Account2 account2) {
        // Room throws here if this thread carries a suspending transaction's context without being
        // inside that transaction; calls made from the withTransaction block run on its
        // transaction thread and so pass.
        __db.assertNotSuspendingTransaction();
        // Nests inside the migration transaction when called from it; a standalone call gets a
        // transaction of its own.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAccount2.insert(account2);
            // Without this mark endTransaction rolls back, and inside migration that rollback
            // covers the whole outer transaction.
            __db.setTransactionSuccessful();
        } finally {
            // Runs even when the insert throws, so each begin is matched by an end and the nesting
            // depth stays balanced.
            __db.endTransaction();
        }

    }

    @Override
    public void insertFolder(final FolderEntity folder) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFolderEntity.insert(folder);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }

    }

    @Override
    public void insertItemTags(final List<ItemTag> itemTags) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Inserts each list element with the same prepared statement; an empty list writes
            // nothing.
            __insertionAdapterOfItemTag.insert(itemTags);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertItems(final List<Item> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Items are written before the item-tag links, which refer to them by itemId.
            __insertionAdapterOfItem.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }

    }

    @Override
    public void insertTags(final List<Tag> tags) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Tags are written after the folder they name through folderId and before any links
            // that use their ids.
            __insertionAdapterOfTag.insert(tags);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }

    }

    @Override
    public Object migration(final Account2 account2, final FolderEntity folderEntity,
            final List<Tag> tagList, final List<Item> itemList, final List<ItemTag> itemTagList,
            final Continuation<? super Unit> continuation) {
        // Captures the arguments so the transaction body can run later on Room's transaction
        // thread.
        MigrationTransactionBlock block = new MigrationTransactionBlock(this, account2, folderEntity, tagList, itemList, itemTagList);
        // Commits when the block returns normally and rolls back if it throws; the returned value
        // may be the coroutine suspension marker rather than Unit.
        return RoomDatabaseKt.withTransaction(__db, block, continuation);
    }
}
