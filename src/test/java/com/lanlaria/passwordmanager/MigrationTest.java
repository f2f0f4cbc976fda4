/*
 * Robolectric tests that build an old-format app-database.db by hand, start the app from the
 * splash screen, and check what the migration leaves behind. writeV18Database encrypts each JSON
 * column in the salted AES/CBC layout the app reads back. It takes the app's private key constant
 * and its key derivation through reflection. host resets the view-model factory, the backend and
 * the new database before each test, and stopBackend stops the backend afterwards. Each test
 * follows the screens that the splash and then login or signup start, and checks the stored
 * account, the wrapped data key, the backend's copy and the item names drawn on home.
 */
package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.vault.model.EncryptionInfo;
import app.vault.model2.Account2;
import app.viewmodel.AccountViewModel;
import com.lanlaria.passwordmanager.database.AppDatabase;
import com.lanlaria.passwordmanager.database.v18.AppDatabaseKt;
import backend.Backend;
import crypto.CryptoUtils;
import kotlinx.coroutines.Job;
import stubs.backend.BackendServer;
import stubs.keystore.AndroidKeyStoreProvider;

/**
 * Migration from the old (v18) database: an old app-database.db migrates on start, the old file
 * goes, and the old items show after login, or after setting a password when the old data had none.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {

    /**
     * Item 1 names tags 0 and 5, and item 2 names 5 and -1; the failure test replaces "5,-1" with
     * "9", a tag id that TAGS does not define.
     */
    private static final String ITEMS = "[{\"id\":\"1\",\"name\":\"Old Bank\",\"img\":\"1.png \",\"username\":\"alice\","
            + "\"pass\":\"p1\",\"web\":\"bank.example\",\"note\":\"\",\"tag\":\"0,5\",\"modifiedOn\":0},"
            + "{\"id\":\"2\",\"name\":\"Old Mail\",\"img\":\"2.png\",\"username\":\"bob\",\"pass\":\"p2\","
            + "\"web\":\"mail.example\",\"note\":\"n\",\"tag\":\"5,-1\",\"modifiedOn\":0}]";
    /**
     * The only old tag, id 5, which both items name.
     */
    private static final String TAGS = "[{\"id\":\"5\",\"name\":\"Work\",\"deleted\":false,\"modified\":false,"
            + "\"img\":\"3.png\",\"modifiedOn\":0}]";

    /**
     * A new backend is made in host for each test and stopped in stopBackend, so each test has its
     * own port and outbox folder.
     */
    private BackendServer backend;

    @Before
    public void host() throws Exception {
        AndroidKeyStoreProvider.install();
        // The view-model factory keeps the first test's application in a static field; the app's
        // view models would open that test's database.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // Port 0 takes a free port, so the url is read from the started server and set both as a
        // system property and on the Functions client.
        backend = new BackendServer(0, Files.createTempDirectory("outbox").toFile());
        System.setProperty("backend.url", backend.url());
        // The Functions client is one object for the whole run; it calls this test's backend.
        Backend.instance.customDomain = backend.url();
        // Closes the open database and drops its static handle before the file is deleted, so the
        // app's next use opens a new one.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        // Only the new pm-database.db is removed here; each test writes the old app-database.db
        // itself.
        RuntimeEnvironment.getApplication().deleteDatabase("pm-database.db");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void oldDatabaseMigratesAndItsItemsShowAfterLogin() throws Exception {
        // appCode is the old password that the test later logs in with, and appcodeEmail is the
        // e-mail the backend is expected to hold.
        File old = writeV18Database("{\"removeAds\":false,\"autoLock\":false,\"fingerprint\":false,"
                + "\"appCode\":\"old-code-1234\",\"appcodeEmail\":\"old@example.com\"}");

        // With a password in the old config, the splash must route to login after migrating.
        Intent next = follow(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse("the old database is deleted", old.exists());
        Account2 account = storedAccount();
        // The splash's sync registered the old recovery e-mail and the data key with the backend.
        assertEquals("old@example.com", backend.accounts.get(account.getId()).email);
        // The backend's copy of the key must equal the plain data key in the app's encrypted
        // preferences.
        assertEquals(dataKey(), backend.accounts.get(account.getId()).encryptionKey);
        assertKeyOpensWith(account, "old-code-1234");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.login_password)).setText("old-code-1234");
        login.findViewById(R.id.login_button).performClick();
        next = follow(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertItemsShow(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    @Test
    public void oldDatabaseWithoutPasswordAsksForOneThenItsItemsShow() throws Exception {
        // Without appCode in the config, the splash must route to signup instead of login.
        File old = writeV18Database("{\"removeAds\":false,\"autoLock\":false,\"fingerprint\":false}");

        Intent next = follow(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(SignupActivity.class.getName(), next.getComponent().getClassName());
        assertFalse("the old database is deleted", old.exists());

        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, next).setup().get();
        ((EditText) signup.findViewById(2131296762)).setText("New-Master-77");
        signup.findViewById(2131296710).performClick();
        next = follow(signup);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertItemsShow(Robolectric.buildActivity(MainActivity.class, next).setup().get());
        // getBoolean defaults to false, so this passes both when the flag is false and when it has
        // been removed.
        assertFalse(signup.encryptedPrefs.getBoolean("no_pass_from_migration", false));
        // The data key the migration made is now wrapped under the new master password.
        assertKeyOpensWith(storedAccount(), "New-Master-77");
    }

    @Test
    public void failedMigrationKeepsTheOldDatabase() throws Exception {
        // An item naming a tag the old data does not have stops the migration before the copy.
        File old = writeV18Database("{\"appCode\":\"old-code-1234\"}", ITEMS.replace("5,-1", "9"));
        // No follow here, because on failure the splash is expected to start nothing.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Until the start task has ended (failed) in the splash's scope.
        Job scope = LifecycleOwnerKt.getLifecycleScope(splash).getCoroutineContext().get(Job.Key);
        for (int i = 0; i < 200 && scope.getChildren().iterator().hasNext(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // If the 200 rounds of idle and 50 ms ran out, this fails instead of checking the database
        // during a migration.
        assertFalse(scope.getChildren().iterator().hasNext());
        assertTrue("the old database stays for the next start", old.exists());
        assertNull("nothing was copied", storedAccount());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Loads the account on a one-thread executor and waits at most 5 s; shutdown in finally lets
     * the thread end even when get times out or throws.
     */
    private static Account2 storedAccount() throws Exception {
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            return io.submit(new AccountViewModel(RuntimeEnvironment.getApplication())::loadAccount).get(5, TimeUnit.SECONDS);
        } finally {
            io.shutdown();
        }
    }

    private static String dataKey() {
        // The app's plain data key, read from encrypted preferences under encryption_key; null
        // when it is absent.
        return CryptoUtils.getEncryptedPreferences(RuntimeEnvironment.getApplication()).getString("encryption_key", null);
    }

    /** The account's wrapped data key opens with the master password under the account's own parameters. */
    private static void assertKeyOpensWith(Account2 account, String masterPassword) {
        EncryptionInfo info = account.getEncryptionInfo();
        // Derives a key from the master password with the account's own algorithm, Base64 salt,
        // iteration count and key size; decrypting the wrapped key with it must give the stored
        // data key.
        SecretKey key = CryptoUtils.deriveKey(masterPassword, info.getMasterKeyAlgorithm(),
                CryptoUtils.decodeBase64(info.getMasterKeySalt()), info.getMasterKeyIteration(), info.getMasterKeySize());
        // Checked first, so that two nulls cannot pass the equality below.
        assertNotNull(dataKey());
        assertEquals(dataKey(), CryptoUtils.decrypt(info.getEncryptionKey(), key));
    }

    /** The old database as the v18 app left it: one app_data row, each column encrypted by the old scheme. */
    private static File writeV18Database(String config) throws Exception {
        return writeV18Database(config, ITEMS);
    }

    private static File writeV18Database(String config, String items) throws Exception {
        // The file goes where getDatabasePath points, and its folder is made first in case nothing
        // has created it yet.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("app-database.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // One row: config_col holds the config, account_col the items and filter_col the tags.
        db.execSQL("CREATE TABLE app_data (config_col TEXT, account_col TEXT, filter_col TEXT)");
        db.execSQL("INSERT INTO app_data (config_col, account_col, filter_col) VALUES (?, ?, ?)",
                new Object[] {encryptV18(config), encryptV18(items), encryptV18(TAGS)});
        db.close();
        // Confirms that the app's own check sees the file, so later results reflect the migration
        // and not a file it missed.
        assertTrue(AppDatabaseKt.v18DatabaseExists(RuntimeEnvironment.getApplication()));
        return file;
    }

    /** The reverse of AppDatabaseKt.decryptJS, with the code's own key and key derivation. */
    private static String encryptV18(String plain) throws Exception {
        // Reflection gives the test the app's exact constant and derivation without copying them.
        Field hashKey = AppDatabaseKt.class.getDeclaredField("OLD_HASH_KEY");
        hashKey.setAccessible(true);
        Method kdf = AppDatabaseKt.class.getDeclaredMethod("evpKDF", byte[].class, int.class, int.class,
                byte[].class, byte[].class, byte[].class);
        kdf.setAccessible(true);
        // A new random 8-byte salt on each call, so each column gets its own key and IV.
        byte[] salt = new byte[8];
        new SecureRandom().nextBytes(salt);
        byte[] key = new byte[32];
        byte[] iv = new byte[16];
        // The call fills key (32 bytes) and iv (16 bytes) in place, and the AES/CBC cipher uses
        // them.
        kdf.invoke(null, ((String) hashKey.get(null)).getBytes(StandardCharsets.UTF_8), 8, 4, salt, key, iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Layout: the ASCII "Salted__", the 8 salt bytes, then the ciphertext; for example, 5
        // plaintext bytes pad to 16, giving 32 bytes in all and 44 Base64 characters without line
        // breaks.
        out.write("Salted__".getBytes(StandardCharsets.US_ASCII));
        out.write(salt);
        out.write(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Idles the main looper until the screen starts another one. */
    private static Intent follow(Activity activity) throws Exception {
        // Up to 200 rounds of idle and 50 ms, about 10 s, before it fails and names the activity.
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes the intent off the queue, so a later call returns the
            // next one.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " opened nothing");
    }

    private static void assertItemsShow(Activity main) throws Exception {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Cleared each round, so the check sees only what is on screen after this idle.
            shown.setLength(0);
            texts(main.getWindow().getDecorView(), shown);
            // Both migrated names must appear; on timeout, the error shows the texts from the last
            // round.
            if (shown.indexOf("Old Bank") >= 0 && shown.indexOf("Old Mail") >= 0) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the migrated items do not show; the screen shows: " + shown);
    }

    private static void texts(View view, StringBuilder into) {
        // Invisible and gone views are skipped along with their children, so hidden text does not
        // count as shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Texts are joined by '|' so that the failure message stays readable.
            into.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
