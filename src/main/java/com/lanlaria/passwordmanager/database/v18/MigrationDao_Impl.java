package com.lanlaria.passwordmanager.database.v18;

import A2.c_2;

import G0.A_2;
import G0.B_2;
import G0.d_2;
import G0.q_2;
import G0.s_2;

import S6.w_2;

import android.support.v4.media.session.b_2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import app.vault.model.EncryptionInfo;

import app.vault.model2.Account2;
import app.vault.model2.FolderEntity;
import app.vault.model2.Item;
import app.vault.model2.ItemTag;
import app.vault.model2.Tag;

import w6.h_2;

public final class MigrationDao_Impl implements MigrationDao {
    private final q_2 __db;

    private final d_2 __insertionAdapterOfAccount2;

    private final d_2 __insertionAdapterOfFolderEntity;

    private final d_2 __insertionAdapterOfTag;

    private final d_2 __insertionAdapterOfItem;

    private final d_2 __insertionAdapterOfItemTag;

    public MigrationDao_Impl(final q_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfAccount2 = new d_2(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `Account` (`id`,`email`,`createdOn`,`modifiedOn`,`masterKeyAlgorithm`,`masterKeyIteration`,`masterKeySize`,`masterKeySalt`,`encryptionKey`,`encryptionAlgorithm`,`encryptionKeySize`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bind(statement, (Account2) entity);
            }

            public void bind(final SupportSQLiteStatement statement,
                    final Account2 entity) {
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
        this.__insertionAdapterOfFolderEntity = new d_2(__db) {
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
                final int _tmp = entity.isDefault() ? 1 : 0;
                statement.bindLong(3, _tmp);
                statement.bindLong(4, entity.getCreatedOn());
                statement.bindLong(5, entity.getModifiedOn());
            }
        };
        this.__insertionAdapterOfTag = new d_2(__db) {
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
        this.__insertionAdapterOfItem = new d_2(__db) {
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
                statement.bindLong(10, entity.getCreatedOn());
                statement.bindLong(11, entity.getModifiedOn());
            }
        };
        this.__insertionAdapterOfItemTag = new d_2(__db) {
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

    public static Object invokeMigration(MigrationDao_Impl impl, Account2 account2, FolderEntity folderEntity,
            List tagList, List itemList, List itemTagList, A6.d_2 continuation) {
        return impl.migrationInTransaction(account2, folderEntity, tagList, itemList, itemTagList, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Body run inside the database transaction started by migration()
    private Object migrationInTransaction(Account2 account2, FolderEntity folderEntity, List tagList,
            List itemList, List itemTagList, A6.d_2 continuation) {
        return MigrationDao.DefaultImpls.migration(this, account2, folderEntity, tagList, itemList, itemTagList, continuation);
    }

    @Override
    public void insertAccount(final Account2 account2) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfAccount2.insert(account2);
            __db.n();
        } finally {
            __db.j();
        }

    }

    @Override
    public void insertFolder(final FolderEntity folder) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfFolderEntity.insert(folder);
            __db.n();
        } finally {
            __db.j();
        }

    }

    @Override
    public void insertItemTags(final List<ItemTag> itemTags) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfItemTag.insert(itemTags);
            __db.n();
        } finally {
            __db.j();
        }
    }

    @Override
    public void insertItems(final List<Item> items) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfItem.insert(items);
            __db.n();
        } finally {
            __db.j();
        }

    }

    @Override
    public void insertTags(final List<Tag> tags) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfTag.insert(tags);
            __db.n();
        } finally {
            __db.j();
        }

    }

    @Override
    public Object migration(final Account2 account2, final FolderEntity folderEntity,
            final List<Tag> tagList, final List<Item> itemList, final List<ItemTag> itemTagList,
            final A6.d_2<? super h_2> continuation) {
        q_2 database = __db;
        MigrationTransactionBlock block = new MigrationTransactionBlock(this, account2, folderEntity, tagList, itemList, itemTagList);
        s_2 transactionBlock = new s_2(database, block, null);
        // Reuse the dispatcher of an already running transaction, if any
        A_2 transactionElement = (A_2) continuation.getContext().f(A_2.D);
        A6.f_2 transactionDispatcher;
        if (transactionElement != null) {
            transactionDispatcher = transactionElement.q;
        } else {
            transactionDispatcher = null;
        }
        Object result;
        if (transactionDispatcher != null) {
            result = w_2.u(continuation, transactionDispatcher, transactionBlock);
        } else {
            A6.i_2 context = continuation.getContext();
            S6.f_2 cancellable = new S6.f_2(1, b_2.s(continuation));
            cancellable.r();
            try {
                B_2 executor = database.c;
                executor.execute(new c_2(context, cancellable, database, transactionBlock, 2));
            } catch (RejectedExecutionException e) {
                cancellable.l(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
            }
            result = cancellable.p();
        }
        return result;
    }
}
