/*
 * Room database that declares a getter for each DAO the app uses. Room supplies the concrete
 * subclass AppDatabase_Impl, which builds each DAO the first time it is requested.
 */
package com.lanlaria.passwordmanager.database;

import androidx.room.RoomDatabase;

import com.lanlaria.passwordmanager.database.v18.MigrationDao;

import app.measurement.AppServices;

import app.core.AccountDao;
import app.core.ActionHandler;
import app.core.ActivityBinding;
import app.core.FolderDao;
import app.core.ItemStore;
import app.core.ParamHolder;
import app.core.RequestHandler;
import app.core.VaultDao;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * The field is volatile so that a database stored by one thread is visible to other threads
     * without locking.
     */
    public static volatile AppDatabase instance;
    public static final AppServices migrationLock = new AppServices(26);

    public abstract AccountDao getAccountDao();

    public abstract ActionHandler getDeletedEntityDao();

    public abstract RequestHandler getTagDao();

    public abstract VaultDao getItemTagDao();

    public abstract ParamHolder getItemDao();

    public abstract ActivityBinding getCustomIconDao();

    public abstract FolderDao getFolderDao();

    public abstract ItemStore getActivityLogDao();

    public abstract MigrationDao getMigrationDao();
}
