/*
 * Concrete Room database. It builds the SQLite open helper, tells the invalidation tracker which
 * tables and view to watch, and lists the required converters and the single automatic migration.
 * It can also empty every table. Each DAO getter caches its instance in a volatile field using
 * double-checked locking, so callers on any thread receive the same object.
 */
package com.lanlaria.passwordmanager.database;

import androidx.room.RoomOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import schema.AppDatabaseDelegate;

import com.lanlaria.passwordmanager.database.v18.MigrationDao;
import com.lanlaria.passwordmanager.database.v18.MigrationDao_Impl;

import j1.RowAdapter;
import j1.InsertionAdapter;
import j1.SingleRowAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.AccountDao;
import app.core.ActionHandler;
import app.core.ActivityBinding;
import app.core.CompatUtils;
import app.core.FolderDao;
import app.core.ItemStore;
import app.core.ParamHolder;
import app.core.RequestHandler;
import app.core.VaultDao;

import app.vault.model.ActivityLogMigration;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Each DAO field starts as null and is set once under the database lock. Being volatile makes
    // the finished object visible to the getter's path that reads it without locking.
    public volatile AccountDao accountDao;

    public volatile ActionHandler deletedEntityDao;

    public volatile ParamHolder itemDao;

    public volatile RequestHandler tagDao;

    public volatile VaultDao itemTagDao;

    public volatile ActivityBinding customIconDao;

    public volatile FolderDao folderDao;

    public volatile ItemStore activityLogDao;

    public volatile MigrationDao_Impl migrationDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // RoomOpenHelper gets the schema delegate and two fixed identity strings, which it
        // compares with the ones stored in the database file when it opens it.
        SupportSQLiteOpenHelper.Callback openHelper = new RoomOpenHelper(config, new AppDatabaseDelegate(this), "e1aaa47e2e8a7c0111f7f245aab47440", "6b41349cfb91e042f500d4dc9fdfad23");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The two false flags keep the default database directory and disallow data loss during
        // corruption recovery. A null name in the config gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
        SupportSQLiteOpenHelper helper = config.sqliteOpenHelperFactory.create(configuration);
        return helper;
    }

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(1);
        final HashSet<String> _existingLog = new HashSet<>(8);
        _existingLog.add("account");
        _existingLog.add("Account");
        _existingLog.add("CustomIcon");
        _existingLog.add("Folder");
        _existingLog.add("Item");
        _existingLog.add("Tag");
        _existingLog.add("ItemTag");
        _existingLog.add("DeletedEntity");
        // Observers of the view named log are notified whenever any of these underlying tables
        // changes.
        viewTables.put("log", _existingLog);
        // The tracker records writes only to the nine tables named here, so a table missing from
        // this list would never notify its observers.
        return new androidx.room.InvalidationTracker(this, shadowTablesMap, viewTables, "Account", "Item", "Tag", "ItemTag", "Folder", "CustomIcon", "BillingPurchase", "DeletedEntity", "ActivityLog");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Room checks this map against the converters added on the builder. Only MigrationDao
        // declares required converters, and every other DAO gets an empty list.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(AccountDao.class, Collections.emptyList());
        _typeConvertersMap.put(ParamHolder.class, Collections.emptyList());
        _typeConvertersMap.put(ActionHandler.class, Collections.emptyList());
        _typeConvertersMap.put(CompatUtils.class, Collections.emptyList());
        _typeConvertersMap.put(RequestHandler.class, Collections.emptyList());
        _typeConvertersMap.put(ActivityBinding.class, Collections.emptyList());
        _typeConvertersMap.put(VaultDao.class, Collections.emptyList());
        _typeConvertersMap.put(FolderDao.class, Collections.emptyList());
        _typeConvertersMap.put(ItemStore.class, Collections.emptyList());
        _typeConvertersMap.put(MigrationDao.class, MigrationDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // No automatic migration needs a spec class, so the set is empty.
        final HashSet _autoSpecs = new HashSet<>();
        return _autoSpecs;
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // There is one automatic migration, from schema version 1 to 2. The spec map passed in is
        // not used.
        final ArrayList<ActivityLogMigration> _autoMigrations = new ArrayList<>();
        _autoMigrations.add(new ActivityLogMigration(1, 2));
        return _autoMigrations;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because
        // emptying every table can take a long time.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes run in one transaction. Either every table is emptied, or, if a delete
            // throws, none of them are.
            super.beginTransaction();
            for (String _table : new String[] {"Account", "Item", "Tag", "ItemTag", "Folder", "CustomIcon", "BillingPurchase", "DeletedEntity", "ActivityLog"}) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction without setTransactionSuccessful rolls the deletes back. The
            // checkpoint and VACUUM below run in either case.
            super.endTransaction();
            // A full WAL checkpoint writes the write-ahead log back into the main database file
            // before it is compacted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds
            // an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AccountDao getAccountDao() {
        // Once the DAO exists it is returned without locking. On a miss the field is checked again
        // under the lock, so two racing threads still create only one instance.
        if (accountDao != null) {
            return accountDao;
        } else {
            synchronized(this) {
                if(accountDao == null) {
                    accountDao = new AccountDao(this);
                }
                return accountDao;
            }
        }
    }

    @Override
    public ActionHandler getDeletedEntityDao() {
        if (deletedEntityDao != null) {
            return deletedEntityDao;
        } else {
            synchronized(this) {
                if(deletedEntityDao == null) {
                    // This DAO is built here. The handler receives the database, an insertion
                    // adapter and a delete-or-update adapter before it is stored in the field.
                    ActionHandler handler = new ActionHandler(this);
                    handler.database = this;
                    handler.insertionAdapter = new InsertionAdapter(this, 7);
                    // created but never stored
                    new RowAdapter(this, 1);
                    handler.deletionOrUpdateAdapter = new RowAdapter(this, 2);
                    // The handler is assigned only after every adapter is set, so no thread can
                    // see a half-built handler through the volatile field.
                    deletedEntityDao = handler;
                }
                return deletedEntityDao;
            }
        }
    }

    @Override
    public ParamHolder getItemDao() {
        if (itemDao != null) {
            return itemDao;
        } else {
            synchronized(this) {
                if(itemDao == null) {
                    itemDao = new ParamHolder(this);
                }
                return itemDao;
            }
        }
    }

    @Override
    public RequestHandler getTagDao() {
        if (tagDao != null) {
            return tagDao;
        } else {
            synchronized(this) {
                if(tagDao == null) {
                    tagDao = new RequestHandler(this);
                }
                return tagDao;
            }
        }
    }

    @Override
    public VaultDao getItemTagDao() {
        if (itemTagDao != null) {
            return itemTagDao;
        } else {
            synchronized(this) {
                if(itemTagDao == null) {
                    itemTagDao = new VaultDao(this);
                }
                return itemTagDao;
            }
        }
    }

    @Override
    public ActivityBinding getCustomIconDao() {
        if (customIconDao != null) {
            return customIconDao;
        } else {
            synchronized(this) {
                if(customIconDao == null) {
                    // Created with a no-argument constructor and filled in field by field. It gets
                    // one insertion adapter, separate delete and update adapters, and two
                    // single-row statements held as its timestamp statements.
                    ActivityBinding binding = new ActivityBinding();
                    binding.database = this;
                    binding.insertionAdapter = new InsertionAdapter(this, 17);
                    binding.deletionAdapter = new RowAdapter(this, 26);
                    binding.updateAdapter = new RowAdapter(this, 27);
                    binding.timestampStatement = new SingleRowAdapter(this, 25);
                    binding.altTimestampStatement = new SingleRowAdapter(this, 26);
                    customIconDao = binding;
                }
                return customIconDao;
            }
        }
    }

    @Override
    public FolderDao getFolderDao() {
        if (folderDao != null) {
            return folderDao;
        } else {
            synchronized(this) {
                if(folderDao == null) {
                    folderDao = new FolderDao(this);
                }
                return folderDao;
            }
        }
    }

    @Override
    public ItemStore getActivityLogDao() {
        if (activityLogDao != null) {
            return activityLogDao;
        } else {
            synchronized(this) {
                if(activityLogDao == null) {
                    activityLogDao = new ItemStore(this);
                }
                return activityLogDao;
            }
        }
    }

    @Override
    public MigrationDao getMigrationDao() {
        if (migrationDao != null) {
            return migrationDao;
        } else {
            synchronized(this) {
                if(migrationDao == null) {
                    migrationDao = new MigrationDao_Impl(this);
                }
                return migrationDao;
            }
        }
    }
}
