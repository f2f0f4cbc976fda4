package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dropbox.core.android.AuthActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.lanlaria.passwordmanager.database.AppDatabase;
import com.lanlaria.passwordmanager.fragment.SyncFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.measurement.AppServices;
import app.sync.SyncStatus;
import app.viewmodel.AccountViewModel;
import app.vault.model2.Item;
import app.viewmodel.ItemViewModel;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.work.Data;
import org.robolectric.shadows.ShadowDialog;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import crypto.CryptoUtils;
import stubs.backend.BackendServer;
import stubs.drive.DriveServer;
import stubs.dropbox.DropboxServer;
import stubs.keystore.AndroidKeyStoreProvider;

/**
 * Cloud sync with Dropbox and Google Drive: the sync screen's connect button
 * uploads the backup to the replacement server, and a restore on a fresh install (RestoreActivity)
 * brings the items back.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {

    private static final String PASSWORD = "Correct-Horse-42";
    private final Application app = RuntimeEnvironment.getApplication();
    /** The recovery e-mail the next sign-up gives (none when null). */
    private String recoveryEmail;

    @Before
    public void host() {
        AndroidKeyStoreProvider.install();
        freshInstall();
        // The device is online (the sync screen checks for an Internet-capable network).
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // The app's start (it hands the application context to the app's services).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @After
    public void settings() {
        System.clearProperty("dropbox.url");
        System.clearProperty("stubs.dropbox.access_token");
        System.clearProperty("drive.url");
    }

    @Test
    public void dropboxSyncUploadsAndRestoreBringsItemsBack() throws Exception {
        DropboxServer dropbox = new DropboxServer(0, "dropbox-token", "owner@dropbox.example");
        System.setProperty("dropbox.url", dropbox.url());
        System.setProperty("stubs.dropbox.access_token", "dropbox-token");
        try {
            signUpWithItems(PASSWORD, "item-mail", "item-bank");
            ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
            SyncFragment screen = openProvider(settings.get(), "dropbox", "sync_data");
            connectDropbox(settings, screen);
            awaitWork("DROPBOX");
            shows(screen, SyncStatus.SUCCESS);
            assertEquals(View.VISIBLE, screen.getBinding().syncStatusLayout.getVisibility());
            assertTrue(dropbox.files().containsKey("/backup.mpl"));
            assertTrue(dropbox.files().containsKey("/backup.mpd"));
            // The connected account is stored and shown; back on the screen it is not synced again.
            assertEquals("owner@dropbox.example", androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("DROPBOX_account_info", null));
            settings.pause().resume();
            idle();
            assertEquals("owner@dropbox.example", screen.getBinding().accountInfoText.getText().toString());
            assertTrue("no new sync", lastWork("DROPBOX").getState().isFinished());

            freshInstall();
            ActivityController<RestoreActivity> restore = Robolectric.buildActivity(RestoreActivity.class).setup();
            screen = openProvider(restore.get(), "dropbox", null);
            connectDropbox(restore, screen);
            restoreWithPassword(restore.get(), screen, "DROPBOX", PASSWORD, true);
            assertItemsBack();
        } finally {
            dropbox.stop();
        }
    }

    @Test
    public void googleDriveSyncUploadsAndRestoreBringsItemsBack() throws Exception {
        DriveServer drive = new DriveServer(0, "stand-in-google-token");
        System.setProperty("drive.url", drive.url());
        try {
            signUpWithItems(PASSWORD, "item-mail", "item-bank");
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            SyncFragment screen = openProvider(settings, "google_drive", "sync_data");
            connectGoogle(settings, screen);
            awaitWork("GOOGLE_DRIVE");
            shows(screen, SyncStatus.SUCCESS);
            assertEquals(View.VISIBLE, screen.getBinding().syncStatusLayout.getVisibility());
            assertTrue(drive.files("appDataFolder").containsKey("backup.mpl"));
            assertTrue(drive.files("appDataFolder").containsKey("backup.mpd"));

            freshInstall();
            RestoreActivity restore = Robolectric.buildActivity(RestoreActivity.class).setup().get();
            screen = openProvider(restore, "google_drive", null);
            connectGoogle(restore, screen);
            restoreWithPassword(restore, screen, "GOOGLE_DRIVE", PASSWORD, true);
            assertItemsBack();
        } finally {
            drive.stop();
        }
    }

    /**
     * Another vault meets the backup: after the backup's password the engine reports a conflict, and
     * "override backup" deletes the Dropbox copy and puts this vault's in its place, leaving the
     * local items as they are.
     */
    @Test
    public void dropboxConflictOverrideBackupReplacesTheRemoteCopy() throws Exception {
        DropboxServer dropbox = new DropboxServer(0, "dropbox-token");
        System.setProperty("dropbox.url", dropbox.url());
        System.setProperty("stubs.dropbox.access_token", "dropbox-token");
        try {
            signUpWithItems(PASSWORD, "item-mail", "item-bank");
            ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
            connectDropbox(settings, openProvider(settings.get(), "dropbox", "sync_data"));
            awaitWork("DROPBOX");

            freshInstall();
            signUpWithItems("Other-Vault-77", "item-notes");
            String otherAccount = off(() -> new AccountViewModel(app).loadAccount()).getId();
            settings = Robolectric.buildActivity(SettingsActivity.class).setup();
            SyncFragment screen = openProvider(settings.get(), "dropbox", "sync_data");
            connectDropbox(settings, screen);
            restoreWithPassword(settings.get(), screen, "DROPBOX", PASSWORD, false);
            until(() -> screen.getBinding().conflictLayout.getVisibility() == View.VISIBLE, "conflict shown");

            screen.getBinding().overrideBackupButton.performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            awaitWork("DROPBOX");
            shows(screen, SyncStatus.SUCCESS);
            assertTrue(new String(dropbox.files().get("/backup.mpl"), "UTF-8").contains(otherAccount));
            assertNotNull(item("item-notes"));
            assertNull(item("item-mail"));
        } finally {
            dropbox.stop();
        }
    }

    /** Disconnecting and linking another Dropbox account: the next sync goes to that account, not the first. */
    @Test
    public void dropboxReconnectWithAnotherAccountSyncsToIt() throws Exception {
        DropboxServer first = new DropboxServer(0, "first-token");
        System.setProperty("dropbox.url", first.url());
        System.setProperty("stubs.dropbox.access_token", "first-token");
        signUpWithItems(PASSWORD, "item-mail");
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        SyncFragment screen = openProvider(settings.get(), "dropbox", "sync_data");
        connectDropbox(settings, screen);
        awaitWork("DROPBOX");
        first.stop();

        DropboxServer second = new DropboxServer(0, "second-token");
        try {
            System.setProperty("dropbox.url", second.url());
            System.setProperty("stubs.dropbox.access_token", "second-token");
            screen.getBinding().disconnectButton.performClick();
            assertEquals(View.VISIBLE, screen.getBinding().connectLayout.getVisibility());
            connectDropbox(settings, screen);
            awaitWork("DROPBOX");
            shows(screen, SyncStatus.SUCCESS);
            assertTrue(second.files().containsKey("/backup.mpd"));
        } finally {
            second.stop();
        }
    }

    /**
     * Forgot password on a restore: the code the backend mails resets the backup's password
     * (ResetPasswordActivity in restore mode runs the sync work with the new password and the data
     * key the backend keeps), and the backup then restores with the new password.
     */
    @Test
    public void dropboxForgottenPasswordIsResetWithTheMailedCode() throws Exception {
        BackendServer backend = LoginTest.startBackend();
        DropboxServer dropbox = new DropboxServer(0, "dropbox-token");
        System.setProperty("dropbox.url", dropbox.url());
        System.setProperty("stubs.dropbox.access_token", "dropbox-token");
        try {
            recoveryEmail = "owner@example.com";
            signUpWithItems(PASSWORD, "item-mail", "item-bank");
            until(() -> "owner@example.com".equals(off(() -> new AccountViewModel(app).loadAccount()).getEmail()), "the e-mail stored");
            String dataKey = CryptoUtils.createPrefs(app).getString("encryption_key", null);
            ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
            connectDropbox(settings, openProvider(settings.get(), "dropbox", "sync_data"));
            awaitWork("DROPBOX");

            freshInstall();
            ActivityController<RestoreActivity> restore = Robolectric.buildActivity(RestoreActivity.class).setup();
            SyncFragment screen = openProvider(restore.get(), "dropbox", null);
            connectDropbox(restore, screen);
            awaitWork("DROPBOX");
            until(() -> screen.getBinding().forgotPasswordLayout.getVisibility() == View.VISIBLE, "offers forgot password");
            screen.getBinding().forgotPasswordButton.performClick();
            idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent[] next = new Intent[1];
            until(() -> (next[0] = started(restore.get(), ResetPasswordActivity.class)) != null, "the reset screen");
            ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next[0]).setup().get();
            List<String> mails = backend.outboxMails();
            Matcher code = Pattern.compile("Your reset code: (\\S{10})").matcher(mails.get(mails.size() - 1));
            assertTrue(code.find());
            ((EditText) reset.findViewById(2131296762)).setText("New-Master-2");
            ((EditText) reset.findViewById(2131296430)).setText(code.group(1));
            reset.findViewById(2131296411).performClick();
            awaitWork("DROPBOX");
            // Neither the new password nor the data key stands as such in the work's stored input.
            Data stored = storedInput("DROPBOX");
            assertFalse(stored.getString("password").contains("New-Master-2"));
            assertFalse(stored.getString("encryption_key").contains(dataKey));

            freshInstall();
            ActivityController<RestoreActivity> again = Robolectric.buildActivity(RestoreActivity.class).setup();
            SyncFragment second = openProvider(again.get(), "dropbox", null);
            connectDropbox(again, second);
            restoreWithPassword(again.get(), second, "DROPBOX", "New-Master-2", true);
            assertItemsBack();
        } finally {
            dropbox.stop();
            backend.stop();
        }
    }

    // ---- helpers ----

    /** Wipes what an install keeps (database, preferences, files) and the process's caches. */
    private void freshInstall() {
        idle();
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        app.deleteDatabase("pm-database.db");
        File prefs = new File(app.getFilesDir().getParentFile(), "shared_prefs");
        File[] files = prefs.listFiles();
        if (files != null) {
            for (File file : files) {
                app.getSharedPreferences(file.getName().replace(".xml", ""), 0).edit().clear().commit();
            }
        }
        kotlin.io.FilesKt.deleteRecursively(app.getFilesDir());
        AppServices.client = null;
        AuthActivity.s = null;
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // The new install's database at once, before anything left of the old one (or of an earlier
        // test, with its own application) can open the old one.
        AppDatabase.migrationLock.getDatabase(app);
    }

    /** Sign-up on its screen, then two items saved through the item view model. */
    private void signUpWithItems(String password, String... ids) throws Exception {
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        ((EditText) signup.findViewById(2131296762)).setText(password);
        if (recoveryEmail != null) {
            ((EditText) signup.findViewById(2131296791)).setText(recoveryEmail);
        }
        signup.findViewById(2131296710).performClick();
        until(() -> started(signup, MainActivity.class) != null, "sign-up finished");
        ItemViewModel items = new ItemViewModel(app);
        // Sign-up makes the default folder; the items go into it.
        until(() -> !off(() -> AppDatabase.migrationLock.getDatabase(app).getItemTagDao().getFolders()).isEmpty(), "default folder");
        String folder = off(() -> AppDatabase.migrationLock.getDatabase(app).getItemTagDao().getFolders()).get(0).getId();
        for (String id : ids) {
            new ItemViewModel(app).saveItem(new Item(id, folder, id + " name", "user", "secret", "https://example.org", "", null, 0x100));
        }
        until(() -> off(() -> items.loadItem(ids[ids.length - 1])) != null, "items stored");
    }

    /** The screen takes the work's result (through its observer of the work). */
    private static void shows(SyncFragment screen, SyncStatus status) throws InterruptedException {
        until(() -> screen.getSyncViewModel().state == status, "shows " + status);
    }

    private void assertItemsBack() throws Exception {
        assertEquals("item-mail name", item("item-mail").getName());
        assertEquals("item-bank name", item("item-bank").getName());
    }

    private Item item(String id) {
        ItemViewModel items = new ItemViewModel(app);
        return off(() -> items.loadItem(id));
    }

    /** Opens the cloud provider's screen from the preference list (through `via` first if given). */
    private SyncFragment openProvider(Activity activity, String key, String via) {
        androidx.fragment.app.FragmentManager manager = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager();
        for (String step : via == null ? new String[]{key} : new String[]{via, key}) {
            idle();
            PreferenceFragmentCompat list = (PreferenceFragmentCompat) manager.findFragmentById(2131296842);
            list.findPreference(step).performClick();
            manager.executePendingTransactions();
        }
        idle();
        Fragment screen = manager.findFragmentById(2131296842);
        assertTrue(String.valueOf(screen), screen instanceof SyncFragment);
        return (SyncFragment) screen;
    }

    /** The connect button starts Dropbox's auth screen (the sign-in stand-in); back on the screen, the link is stored. */
    private void connectDropbox(ActivityController<?> host, SyncFragment screen) {
        screen.getBinding().connectButton.performClick();
        Intent auth = started(host.get(), AuthActivity.class);
        assertNotNull("Dropbox auth started", auth);
        Robolectric.buildActivity(AuthActivity.class, auth).setup();
        host.pause().resume();
        idle();
    }

    /** The connect button starts Google sign-in; the stand-in answers it with the signed-in account. */
    private void connectGoogle(Activity host, SyncFragment screen) {
        screen.getBinding().connectButton.performClick();
        ShadowActivity.IntentForResult signIn = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("sign-in started", signIn);
        Shadows.shadowOf(host).receiveResult(signIn.intent, Activity.RESULT_OK,
                GoogleSignIn.Testing.completeSignIn(app, "owner@example.org"));
        idle();
    }

    /** On a fresh install the backup asks for the master password; the restore button brings the data in and opens login. */
    private void restoreWithPassword(Activity host, SyncFragment screen, String tag, String password, boolean restores) throws Exception {
        awaitWork(tag);
        until(() -> screen.getBinding().passwordLayout.getVisibility() == View.VISIBLE, "asks for the password");
        screen.getBinding().inputPassword.setText(password);
        screen.getBinding().restoreButton.performClick();
        awaitWork(tag);
        // The work's input, which WorkManager keeps in its database, does not hold the password as typed.
        String stored = storedInput(tag).getString("password");
        assertNotNull(stored);
        assertFalse(stored.contains(password));
        if (!restores) {
            return;
        }
        until(() -> started(host, LoginActivity.class) != null, "restore opened login");
    }

    /** The input of the tag's last work as WorkManager keeps it in its database. */
    private Data storedInput(String tag) {
        return off(() -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao()
                .getWorkSpec(lastWork(tag).getId().toString()).input);
    }

    /** Lets the sync work enqueued under the tag run (its network constraint is met) and waits for it to end. */
    private void awaitWork(String tag) throws Exception {
        until(() -> lastWork(tag) != null && !lastWork(tag).getState().isFinished(), tag + " work enqueued");
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(lastWork(tag).getId());
        until(() -> lastWork(tag).getState().isFinished(), tag + " work finished");
        idle();
    }

    /** The next activity started (by any screen) of that class; the ones started before it are passed over. */
    private static Intent started(Activity any, Class<?> type) {
        for (Intent next; (next = Shadows.shadowOf(any).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }

    /** The work under the tag that has not finished, else any (the enqueue replaces the older ones). */
    private WorkInfo lastWork(String tag) {
        WorkInfo last = null;
        for (WorkInfo info : off(() -> WorkManager.getInstance(app).getWorkInfosByTag(tag).get())) {
            if (last == null || !info.getState().isFinished()) {
                last = info;
            }
        }
        return last;
    }

    private static <T> T off(Callable<T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void until(BooleanSupplier condition, String what) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out: " + what);
    }
}
