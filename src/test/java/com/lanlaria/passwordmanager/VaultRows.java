package com.lanlaria.passwordmanager;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.vault.model.EncryptionInfo;
import app.vault.model2.Account2;
import app.viewmodel.AccountViewModel;


import com.lanlaria.passwordmanager.database.AppDatabase;

/** Test helpers of the folder, icon, report and export tests: a fresh install and stored vault rows. */
final class VaultRows {

    private VaultRows() {
    }

    /** The host's part: keystore, an empty database, a work manager for the workers. */
    static void freshInstall() {
        try {
            // The checked exception is wrapped so that callers need not declare it.
            LoginTest.freshInstall();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // A SynchronousExecutor runs enqueued work on the calling thread, so workers finish before
        // the enqueue returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    /** A stored account, as sign-up leaves it (StartTest stores one the same way). */
    static void account() throws Exception {
        AccountViewModel model = new AccountViewModel(RuntimeEnvironment.getApplication());
        model.saveAccount(new Account2("user@example.com", new EncryptionInfo("c2FsdA==", "a2V5")));
        ExecutorService io = Executors.newSingleThreadExecutor();
        // The save has not finished when saveAccount returns, so this polls on another thread
        // until the account loads.
        await("the account is stored", () -> io.submit(model::loadAccount).get(5, TimeUnit.SECONDS) != null);
        io.shutdown();
    }

    /** A fresh install with a stored account and one folder, "Home" (id f1). */
    static void vaultWithHomeFolder() throws Exception {
        // The fresh install must come first, because the account and folder are written into the
        // database it empties.
        freshInstall();
        account();
        folder("f1", "Home");
    }

    static SupportSQLiteDatabase db() {
        return AppDatabase.migrationLock.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
    }

    static void folder(String id, String name) {
        // A folder from here is never the default one. Its timestamps are fixed at 1.
        db().execSQL("INSERT INTO Folder (id, name, isDefault, createdOn, modifiedOn) VALUES (?, ?, 0, 1, 1)", new Object[]{id, name});
    }

    static void item(String id, String folderId, String name, String username, String password, String url, String note) {
        // Every item gets the same icon and the same creation and modification times.
        db().execSQL("INSERT INTO Item (id, folderId, name, username, password, url, note, icon, createdOn, modifiedOn)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, '44.png', 1700000000000, 1700000000000)",
                new Object[]{id, folderId, name, username, password, url, note});
    }

    static void tag(String id, String folderId, String name, String... itemIds) {
        db().execSQL("INSERT INTO Tag (id, folderId, name, icon, isSystem, createdOn, modifiedOn) VALUES (?, ?, ?, '1.png', 0, 1, 1)",
                new Object[]{id, folderId, name});
        for (String itemId : itemIds) {
            // The link id is the tag id followed by the item id, so listing an item twice under
            // one tag repeats that id.
            db().execSQL("INSERT INTO ItemTag (id, itemId, tagId, createdOn) VALUES (?, ?, ?, 1)", new Object[]{id + itemId, itemId, id});
        }
    }

    /** The first column of the first row the query returns (read off the main thread). */
    static String value(String sql) throws Exception {
        // A single-thread executor runs the query away from the main thread, and is shut down in
        // every case.
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            return io.submit(() -> {
                try (android.database.Cursor cursor = db().query(sql)) {
                    // This gives null when the query returns no rows.
                    return cursor.moveToFirst() ? cursor.getString(0) : null;
                }
            }).get(5, TimeUnit.SECONDS);
        } finally {
            io.shutdown();
        }
    }

    /** Starts settings and opens the page of the preference with this key. */
    static ActivityController<SettingsActivity> settingsPage(String key) throws Exception {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        PreferenceFragmentCompat main = (PreferenceFragmentCompat) page(controller.get());
        main.findPreference(key).performClick();
        // The wait compares by identity with the page shown before the click.
        await("the settings page " + key, () -> page(controller.get()) != main);
        return controller;
    }

    /** The settings page shown. */
    static Fragment page(SettingsActivity settings) {
        return settings.getSupportFragmentManager().findFragmentById(2131296842);
    }

    /** Idles the main looper until the condition holds (or fails after about ten seconds). */
    static void await(String what, Callable<Boolean> condition) throws Exception {
        // Up to 200 rounds of 50 ms, about ten seconds, with the main looper idled before each
        // check.
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out: " + what);
    }
}
