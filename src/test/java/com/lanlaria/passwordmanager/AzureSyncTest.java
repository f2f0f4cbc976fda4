/*
 * Runs the Azure Storage backup screens end to end under Robolectric. host() starts an Azurite
 * blob process and a FileShareServer on loopback, points the app at both through the
 * "azure.endpoints" system property, marks the device online and records a premium purchase;
 * stopServers undoes the servers and the property. Tests act as the user through signUp, addItem,
 * openFromSettings, connect and restoreOnFreshInstall, and runSync lets WorkManager's test driver
 * run the enqueued sync work. Separate devices and reinstalls share one app: snapshot, load and
 * wipe copy or clear its preferences, database and files, and newProcess rebuilds the process-wide
 * singletons. Every wait goes through await, which idles the main looper between probes.
 */
package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.store.BillingManager;
import app.sync.SyncStatus;
import app.ui.AppContextHolder;
import app.ui.LazyCacheFactory;
import app.vault.model2.Item;
import app.viewmodel.ItemViewModel;
import com.lanlaria.passwordmanager.database.AppDatabase;
import com.lanlaria.passwordmanager.fragment.AzureStorageAccountFragment;
import stubs.azure.FileShareServer;
import stubs.keystore.AndroidKeyStoreProvider;

/**
 * The Azure Storage sync from the backup screens. Blob accounts run against Azurite,
 * file-share accounts against stubs.azure.FileShareServer; both on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class AzureSyncTest {

    /** Azurite's development account (its documented well-known name and key). */
    public static final String ACCOUNT = "devstoreaccount1";
    /**
     * The wrong-key test derives another key by replacing 'E' with 'F'. The result keeps the same
     * length and alphabet, so it still parses as base64 and is refused by the service, not by the
     * key parser.
     */
    static final String KEY = "Eby8vdM02xNOcqFlqUwJPLlmEtlCDXJ1OUzFT50uSRZ6IFsuFq2UVErCz4I6tq/K1SZFPTOtr/KBHBeksoGMGw==";
    /**
     * signUp sets this master password. restoreOnFreshInstall must supply it after first trying
     * "wrong-password".
     */
    static final String PASSWORD = "Correct-Horse-42";

    /** Azurite's blob service on a free loopback port (npm package in .azurite/, see .ci/run). */
    public static final class Azurite {
        /**
         * Kept so stop() can end the server process.
         */
        public final Process process;
        public final String blobEndpoint;

        private Azurite(Process process, String blobEndpoint) {
            this.process = process;
            this.blobEndpoint = blobEndpoint;
        }

        /**
         * Starts the server and returns only once its output reports it is listening.
         */
        public static Azurite start() throws Exception {
            File bin = new File(".azurite/node_modules/.bin/azurite-blob");
            if (!bin.canExecute()) {
                throw new IllegalStateException("Azurite is not installed: npm install --prefix .azurite azurite (.ci/run does it)");
            }
            // Binding port 0 lets the OS pick a free port. The socket is closed again so Azurite
            // can bind that port itself.
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            // In-memory persistence makes every start begin with empty storage. The error stream
            // is merged so the readiness line is found on the one stream read below.
            Process process = new ProcessBuilder(bin.getAbsolutePath(), "--blobHost", "127.0.0.1",
                    "--blobPort", String.valueOf(port), "--inMemoryPersistence", "--skipApiVersionCheck", "--loose")
                    .redirectErrorStream(true).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            // If the process exits before it reports ready, readLine returns null, the loop ends,
            // and the exception below gives the exit code.
            for (String line; (line = out.readLine()) != null; ) {
                if (line.contains("successfully listens")) {
                    // After startup a daemon thread keeps reading the output, so the server never
                    // stalls on a full pipe, and the thread does not keep the JVM alive.
                    Thread drain = new Thread(() -> {
                        try {
                            while (out.readLine() != null) { }
                        } catch (Exception ignored) { }
                    });
                    drain.setDaemon(true);
                    drain.start();
                    return new Azurite(process, "http://127.0.0.1:" + port + "/" + ACCOUNT);
                }
            }
            throw new IllegalStateException("Azurite did not start (exit " + process.waitFor() + ")");
        }

        /**
         * Asks the process to end, then forces it if it has not exited within 5 s.
         */
        public void stop() throws InterruptedException {
            process.destroy();
            if (!process.waitFor(5, TimeUnit.SECONDS)) {
                process.destroyForcibly().waitFor();
            }
        }
    }

    private Azurite azurite;
    private FileShareServer files;
    private Application app;

    @Before
    public void host() throws Exception {
        AndroidKeyStoreProvider.install();
        // Read inside the @Before method, where the test's Application exists.
        app = RuntimeEnvironment.getApplication(); // this test's, set up after the instance is made
        AppContextHolder.appContext = app; // as the start (Splash) does
        // newProcess closes any open database first, so the delete below removes a closed file.
        newProcess();
        app.deleteDatabase("pm-database.db");
        // A single-thread executor runs the work off the main thread, while the test driver
        // decides when enqueued work may start.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        azurite = Azurite.start();
        files = new FileShareServer(ACCOUNT, 0);
        // Both service endpoints go into one connection-string-style value; stopServers clears it
        // again.
        System.setProperty("azure.endpoints", ";BlobEndpoint=" + azurite.blobEndpoint + ";FileEndpoint=" + files.endpoint());
        // the device is online
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network reports internet capability, so the device counts as online.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // Azure accounts are a premium feature: the user has bought it.
        BillingClient.Testing.recordPurchase(app, "com.lanlaria.passwordmanager_premium_lifetime", "inapp");
    }

    @After
    public void stopServers() throws Exception {
        // Cleared first, so no later test sees the endpoints of stopped servers.
        System.clearProperty("azure.endpoints");
        if (azurite != null) {
            azurite.stop();
        }
        if (files != null) {
            files.stop();
        }
    }

    /**
     * Device A uploads to blobs, device B restores on a fresh install and adds, each then syncs:
     * both end with both items (A's second sync is the daily auto sync). B then moves to a file share (with a folder path) and a third
     * fresh install restores from it, past a wrong password.
     */
    @Test
    public void twoDevicesSyncThenFreshInstallRestores() throws Exception {
        signUp();
        addItem("alpha");
        AzureStorageAccountFragment screen = openFromSettings();
        // Type 0 is the blob account served by Azurite; type 1, used later, is the file share.
        connect(screen, 0, "pmvault", "");
        assertEquals(SyncStatus.SUCCESS, runSync(screen));
        // Device A's data is copied aside before the app is wiped to play device B.
        Map<String, Object> deviceA = snapshot();

        wipe();
        // B's fresh install restores A's upload from the same container and folder.
        restoreOnFreshInstall(0, "pmvault", "");
        assertEquals(List.of("alpha"), itemNames());
        addItem("beta");
        screen = openFromSettings();
        // The account is already connected here, so the sync button is what provides the ENQUEUED
        // work runSync waits for.
        screen.binding.syncButton.performClick();
        assertEquals(SyncStatus.SUCCESS, runSync(screen));
        Map<String, Object> deviceB = snapshot();

        // A syncs through the daily auto sync, switched on in the security rules
        load(deviceA);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        clickPreference(settings, "security_rules");
        // autoSync is clicked only once the billing manager reports the recorded purchase.
        await(() -> Boolean.TRUE.equals(((BillingManager) AppContextHolder.appContextLazy.getValue()).hasPurchases.getValue()) ? true : null);
        clickPreference(settings, "autoSync");
        // The daily job is registered as unique work "azure_auto_sync" when the preference is
        // switched on.
        WorkInfo daily = await(() -> {
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("azure_auto_sync").get();
            return infos.isEmpty() ? null : infos.get(0);
        });
        // Marking the initial delay and the constraints as met makes the periodic work run now
        // instead of after its delay.
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(daily.getId());
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(daily.getId());
        await(() -> itemNames().contains("beta") ? true : null);
        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(app);
        // The status is stored as the enum's ordinal; -1 stands for "not written yet", so the wait
        // ends only on a written SUCCESS.
        await(() -> prefs.getInt("AZURE_status", -1) == SyncStatus.SUCCESS.ordinal() ? true : null);
        assertEquals(List.of("alpha", "beta"), itemNames());

        // B already held both items, so its data needs no further sync before the move.
        load(deviceB);
        assertEquals(List.of("alpha", "beta"), itemNames());
        screen = openFromSettings();
        screen.binding.disconnectButton.performClick();
        // The folder is given with leading, doubled and trailing slashes; the files still land
        // under pmshare/vault/pm, as the next assertion checks.
        connect(screen, 1, "pmshare", "/vault//pm/");
        assertEquals(SyncStatus.SUCCESS, runSync(screen));
        assertEquals(List.of("backup.mpd", "backup.mpl"), files.files("pmshare/vault/pm"));
        wipe();
        // The restore gives the same folder in plain form, "vault/pm".
        restoreOnFreshInstall(1, "pmshare", "vault/pm");
        assertEquals(List.of("alpha", "beta"), itemNames());
    }

    /**
     * The save button waits for name, key and container (blanks do not count); a malformed key
     * shows the key error dialog, a wrong key the account error dialog; nothing is saved.
     */
    @Test
    public void wrongCredentialsShowErrorDialogs() throws Exception {
        AzureStorageAccountLoginActivity login = Robolectric.buildActivity(AzureStorageAccountLoginActivity.class).setup().get();
        // The save button of the login screen; it starts disabled while the fields are empty.
        View save = login.findViewById(2131296436);
        assertFalse(save.isEnabled());
        // A container of spaces counts as blank and keeps save disabled.
        fill(login, ACCOUNT, KEY, 0, "   ", "");
        assertFalse("a blank container", save.isEnabled());

        // The form only checks that fields are filled, so a key that is not base64 still enables
        // save; only the click reports it.
        fill(login, ACCOUNT, "not base64!", 0, "pmvault", "");
        assertTrue(save.isEnabled());
        save.performClick();
        AlertDialog keyError = await(() -> ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(app.getString(2131886317), Shadows.shadowOf(keyError).getMessage().toString());

        fill(login, ACCOUNT, KEY.replace('E', 'F'), 0, "pmvault", "");
        save.performClick();
        // getLatestAlertDialog keeps returning keyError until the new dialog appears, so the wait
        // ends only on a different dialog.
        AlertDialog accountError = await(() -> ShadowAlertDialog.getLatestAlertDialog() != keyError
                ? ShadowAlertDialog.getLatestAlertDialog() : null);
        assertEquals(app.getString(2131886318), Shadows.shadowOf(accountError).getMessage().toString());
        // After both errors the screen stays open and no account info is written to preferences.
        assertFalse(login.isFinishing());
        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(null, prefs.getString("AZURE_account_info", null));
    }

    // --- the user's steps ---

    private void signUp() throws Exception {
        // After the password is set and the click made, the waits end once another activity has
        // started and an Account row exists.
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class).setup().get();
        ((EditText) activity.findViewById(2131296762)).setText(PASSWORD);
        activity.findViewById(2131296710).performClick();
        await(() -> Shadows.shadowOf(activity).getNextStartedActivity());
        await(() -> query("SELECT id FROM Account").isEmpty() ? null : true);
        // The purchase must be stored before any premium screen reads it.
        startBilling(activity);
    }

    /** Saves an item the way the add-item screen does (ItemViewModel.saveItem). */
    private void addItem(String name) throws Exception {
        // Items go into the first folder there is, waiting until one exists.
        String folder = await(() -> {
            List<String> ids = query("SELECT id FROM Folder");
            return ids.isEmpty() ? null : ids.get(0);
        });
        // Sleeping after reading the time means the next item added gets a timestamp at least 5 ms
        // later.
        long now = new Date().getTime();
        Thread.sleep(5);
        // The same time is used for both timestamps.
        new ItemViewModel(app).saveItem(new Item(UUID.randomUUID().toString(), folder, name, null, "user",
                "secret", null, null, "ic_key", now, now));
        await(() -> itemNames().contains(name) ? true : null);
    }

    /** Settings, the backup page, then its Azure entry. */
    private AzureStorageAccountFragment openFromSettings() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The main looper is idled, so Settings has built its first page before a preference is
        // looked up.
        idle();
        clickPreference(settings, "sync_data");
        clickPreference(settings, "azure");
        return await(() -> {
            Fragment f = settings.getSupportFragmentManager().findFragmentById(2131296842);
            return f instanceof AzureStorageAccountFragment && f.getView() != null ? (AzureStorageAccountFragment) f : null;
        });
    }

    private void clickPreference(FragmentActivity activity, String key) throws Exception {
        // After a click, the next page replaces the previous one later, so the wait is for a page
        // that holds the key.
        PreferenceFragmentCompat page = await(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentById(2131296842);
            return f instanceof PreferenceFragmentCompat && ((PreferenceFragmentCompat) f).findPreference(key) != null
                    ? (PreferenceFragmentCompat) f : null;
        });
        page.findPreference(key).performClick();
        idle();
    }

    /** The connect button, the account screen filled in and saved, its result handed back. */
    private void connect(AzureStorageAccountFragment screen, int type, String container, String folder) throws Exception {
        // The connect button is used only once the screen reports premium status.
        await(() -> screen.isPremiumUser ? true : null);
        screen.binding.connectButton.performClick();
        ShadowActivity host = Shadows.shadowOf(screen.requireActivity());
        // Queued start requests are taken in turn until the login activity's, and the others are
        // skipped.
        ShadowActivity.IntentForResult request = await(() -> {
            for (ShadowActivity.IntentForResult next; (next = host.getNextStartedActivityForResult()) != null; ) {
                if (next.intent.getComponent().getClassName().equals(AzureStorageAccountLoginActivity.class.getName())) {
                    return next;
                }
            }
            return null;
        });
        // The login activity is built from the request's intent, so it gets the same extras the
        // app sent.
        AzureStorageAccountLoginActivity login = Robolectric.buildActivity(AzureStorageAccountLoginActivity.class,
                request.intent).setup().get();
        fill(login, ACCOUNT, KEY, type, container, folder);
        login.findViewById(2131296436).performClick();
        await(() -> login.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        // The login result is handed back to the host as the system would return it, and the
        // looper is idled so the screen can act on it.
        host.receiveResult(request.intent, Shadows.shadowOf(login).getResultCode(), Shadows.shadowOf(login).getResultIntent());
        idle();
    }

    private void fill(AzureStorageAccountLoginActivity login, String name, String key, int type, String container,
                      String folder) {
        ((EditText) login.findViewById(2131296310)).setText(name);
        ((EditText) login.findViewById(2131296308)).setText(key);
        ((Spinner) login.findViewById(2131296880)).setSelection(type);
        ((EditText) login.findViewById(2131296440)).setText(container);
        ((EditText) login.findViewById(2131296550)).setText(folder);
    }

    /** A fresh install: the welcome screen's restore, Azure, connect, the password, restore. */
    private void restoreOnFreshInstall(int type, String container, String folder) throws Exception {
        // The welcome screen's billing is started as well, so the restore screen sees the
        // purchase.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        startBilling(welcome);
        // This button must open RestoreActivity, which the next lines check.
        welcome.findViewById(2131296497).performClick();
        Intent opened = await(() -> Shadows.shadowOf(welcome).getNextStartedActivity());
        assertEquals(RestoreActivity.class.getName(), opened.getComponent().getClassName());
        RestoreActivity restore = Robolectric.buildActivity(RestoreActivity.class, opened).setup().get();
        clickPreference(restore, "azure");
        AzureStorageAccountFragment screen = await(() -> {
            Fragment f = restore.getSupportFragmentManager().findFragmentById(2131296842);
            return f instanceof AzureStorageAccountFragment && f.getView() != null ? (AzureStorageAccountFragment) f : null;
        });
        connect(screen, type, container, folder);
        // With no password given, the sync stops at PASSWORD_REQUIRED and the password field
        // shows.
        assertEquals(SyncStatus.PASSWORD_REQUIRED, runSync(screen));
        assertEquals(View.VISIBLE, screen.binding.passwordLayout.getVisibility());
        screen.binding.inputPassword.setText("wrong-password");
        screen.binding.restoreButton.performClick();
        // A wrong password yields INVALID_PASSWORD and its message. The right one yields
        // SUCCESS_RESTORE, and the login screen opens.
        assertEquals(SyncStatus.INVALID_PASSWORD, runSync(screen));
        assertEquals(View.VISIBLE, screen.binding.invalidPasswordText.getVisibility());
        screen.binding.inputPassword.setText(PASSWORD);
        screen.binding.restoreButton.performClick();
        assertEquals(SyncStatus.SUCCESS_RESTORE, runSync(screen));
        Intent next = Shadows.shadowOf(restore).getNextStartedActivity();
        assertNotNull("a restore opens the login", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Lets the enqueued AZURE work run (its network constraint met) and returns the screen's status. */
    private SyncStatus runSync(AzureStorageAccountFragment screen) throws Exception {
        WorkManager manager = WorkManager.getInstance(app);
        // Only ENQUEUED work is taken, because the unique-work list can also hold earlier runs
        // that have finished.
        WorkInfo work = await(() -> {
            for (WorkInfo info : manager.getWorkInfosForUniqueWork("AZURE").get()) {
                if (info.getState() == WorkInfo.State.ENQUEUED) {
                    return info;
                }
            }
            return null;
        });
        // With its constraints met the work runs. The waits then end when it has finished and the
        // view model's state has left SYNCING.
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.getId());
        await(() -> manager.getWorkInfoById(work.getId()).get().getState().isFinished() ? true : null);
        return await(() -> screen.getSyncViewModel().state == SyncStatus.SYNCING ? null : screen.getSyncViewModel().state);
    }

    /**
     * Connects the app's billing manager, which nothing in the app starts yet; it
     * then queries and stores the purchase the test recorded.
     */
    private void startBilling(LifecycleOwner owner) throws Exception {
        // onStart is only called when the manager is not yet connected, so a later call (the
        // fresh-install restore) does not connect again.
        BillingManager billing = (BillingManager) AppContextHolder.appContextLazy.getValue();
        if (!Boolean.TRUE.equals(billing.connected.getValue())) {
            billing.onStart(owner);
        }
        // stored before a screen reads it: the database's change tracking does not refresh here yet
        await(() -> query("SELECT productId FROM BillingPurchase WHERE state = 1").isEmpty() ? null : true);
    }

    // --- devices: their app data ---

    private List<String> itemNames() throws Exception {
        // Sorting lets comparisons with List.of ignore insertion order.
        List<String> names = query("SELECT name FROM Item");
        java.util.Collections.sort(names);
        return names;
    }

    private List<String> query(String sql) throws Exception {
        // Runs on a new thread with a 10 s limit and returns each row's first column as a string.
        return Executors.newSingleThreadExecutor().submit(() -> {
            List<String> rows = new ArrayList<>();
            try (Cursor c = AppDatabase.migrationLock.getDatabase(app).getOpenHelper().getReadableDatabase().query(sql)) {
                while (c.moveToNext()) {
                    rows.add(c.getString(0));
                }
            }
            return rows;
        }).get(10, TimeUnit.SECONDS);
    }

    private void closeDatabase() {
        // The instance is set to null as well, so the next getDatabase opens a new one.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    /**
     * A new process: the database closed; the process-wide billing manager and the view-model
     * factory (which keeps the first Application it was given) made again on next use.
     */
    private void newProcess() throws Exception {
        closeDatabase();
        // Clearing the cached factory makes the next view model get this test's Application.
        java.lang.reflect.Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // Kotlin's synchronized lazy drops its initializer once it has a value. Both the value and
        // the initializer are therefore put back, so the next getValue builds a new billing
        // manager.
        java.lang.reflect.Field value = AppContextHolder.appContextLazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(AppContextHolder.appContextLazy, kotlin.UNINITIALIZED_VALUE.INSTANCE);
        java.lang.reflect.Field initializer = AppContextHolder.appContextLazy.getClass().getDeclaredField("initializer");
        initializer.setAccessible(true);
        initializer.set(AppContextHolder.appContextLazy, LazyCacheFactory.INSTANCE);
    }

    private File prefsDir() {
        return new File(app.getDataDir(), "shared_prefs");
    }

    /** A copy of the app's data: every preferences file's values, the database and the files. */
    private Map<String, Object> snapshot() throws Exception {
        // The database is closed first, so the copied files hold everything written.
        closeDatabase();
        Map<String, Object> copy = new HashMap<>();
        File[] prefs = prefsDir().listFiles();
        for (File file : prefs == null ? new File[0] : prefs) {
            // Each file's values go under "prefs:" plus the file name, with the values copied into
            // a new map.
            String name = file.getName().replace(".xml", "");
            copy.put("prefs:" + name, new HashMap<>(app.getSharedPreferences(name, Context.MODE_PRIVATE).getAll()));
        }
        // Files and databases are copied into their own subfolders of a new temp directory.
        File saved = Files.createTempDirectory("device").toFile();
        copyTree(app.getFilesDir(), new File(saved, "files"));
        copyTree(app.getDatabasePath("pm-database.db").getParentFile(), new File(saved, "databases"));
        copy.put("dir", saved);
        return copy;
    }

    @SuppressWarnings("unchecked")
    private void load(Map<String, Object> device) throws Exception {
        // Wiping first removes values the snapshot does not hold.
        wipe();
        for (Map.Entry<String, Object> e : device.entrySet()) {
            if (!e.getKey().startsWith("prefs:")) {
                continue;
            }
            // substring(6) drops the 6-character "prefs:" prefix.
            SharedPreferences.Editor editor = app.getSharedPreferences(e.getKey().substring(6), Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, ?> v : ((Map<String, ?>) e.getValue()).entrySet()) {
                Object value = v.getValue();
                // Each value is written back with its own type. Anything else is taken as a string
                // set, the one remaining type preferences store.
                if (value instanceof String) editor.putString(v.getKey(), (String) value);
                else if (value instanceof Integer) editor.putInt(v.getKey(), (Integer) value);
                else if (value instanceof Long) editor.putLong(v.getKey(), (Long) value);
                else if (value instanceof Boolean) editor.putBoolean(v.getKey(), (Boolean) value);
                else if (value instanceof Float) editor.putFloat(v.getKey(), (Float) value);
                else editor.putStringSet(v.getKey(), (Set<String>) value);
            }
            // commit writes at once, so the values are stored before the app reads them.
            editor.commit();
        }
        File saved = (File) device.get("dir");
        copyTree(new File(saved, "files"), app.getFilesDir());
        copyTree(new File(saved, "databases"), app.getDatabasePath("pm-database.db").getParentFile());
    }

    /** Uninstall: the database, every preferences file and the files are gone; a new process. */
    private void wipe() throws Exception {
        // newProcess closes the database before it is deleted.
        newProcess();
        app.deleteDatabase("pm-database.db");
        File[] prefs = prefsDir().listFiles();
        for (File file : prefs == null ? new File[0] : prefs) {
            // Files are cleared, not deleted, so preference objects the app already holds also
            // read as empty.
            app.getSharedPreferences(file.getName().replace(".xml", ""), Context.MODE_PRIVATE).edit().clear().commit();
        }
        kotlin.io.FilesKt.deleteRecursively(app.getFilesDir());
        // The files directory is made again empty, as after an install.
        app.getFilesDir().mkdirs();
    }

    private static void copyTree(File from, File to) throws Exception {
        // A missing source is skipped. Existing targets are overwritten, and any copy error is
        // rethrown.
        if (from.exists()) {
            kotlin.io.FilesKt.copyRecursively(from, to, true, (file, e) -> { throw new RuntimeException(e); });
        }
    }

    // --- waiting ---

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the probe answers non-null (30 s at most). */
    private static <T> T await(Callable<T> probe) throws Exception {
        // 600 rounds with 50 ms sleeps give about 30 s, plus the time the probes take.
        for (int i = 0; i < 600; i++) {
            idle();
            T value = probe.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }
}
