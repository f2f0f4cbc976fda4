/*
 * Drives sign-up under Robolectric on a fresh install and checks that the button's enabled state
 * follows the password and e-mail fields. It then clicks the button and polls for results the
 * screen does not wait for: the started activity, the stored account, and the folder and tag rows.
 * The wrapped key is checked three ways. It must unwrap with the password-derived key, match the
 * preference value, and match what the backend stub recorded.
 */
package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Base64;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.vault.model2.Account2;
import app.viewmodel.AccountViewModel;
import com.lanlaria.passwordmanager.database.AppDatabase;
import crypto.CryptoUtils;
import stubs.backend.BackendServer;

/**
 * Sign-up: a master password enables the button, which stores the account, its wrapped key and the
 * default folder, sends the recovery e-mail to the backend and opens home.
 */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {
    /**
     * The rule's server field is read near the end to find the account record that sign-up sent.
     */
    @Rule
    public final BackendCallsTest.FreshInstall install = new BackendCallsTest.FreshInstall();

    @Test
    public void passwordSignsUpAndOpensHome() throws Exception {
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class).setup().get();
        MaterialButton button = activity.findViewById(2131296710);
        // With only a password typed and the e-mail field untouched, the next assertion expects
        // the button enabled, so an empty e-mail is accepted.
        assertFalse("no password yet", button.isEnabled());
        ((EditText) activity.findViewById(2131296762)).setText("Correct-Horse-42");
        assertTrue(button.isEnabled());
        ((EditText) activity.findViewById(2131296791)).setText("not-an-email");
        // A malformed e-mail disables the button again even though the password is still set.
        assertFalse("malformed e-mail", button.isEnabled());
        ((EditText) activity.findViewById(2131296791)).setText("user@example.com");
        assertTrue(button.isEnabled());
        button.performClick();

        Intent next = null;
        // Each pass runs the main looper's queued tasks and then checks for a started activity.
        // The sleep gives background work time to run, so 100 passes wait about five seconds.
        for (int i = 0; i < 100 && next == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("sign-up opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AccountViewModel model = new AccountViewModel(RuntimeEnvironment.getApplication());
        // The account is written by a background job that the screen does not wait for.
        Account2 stored = null;
        for (int i = 0; i < 100 && stored == null; i++) {
            Thread.sleep(50);
            // loadAccount runs on a worker thread, not the main thread, and each call has a
            // five-second limit. A null result means the row is not written yet.
            stored = Executors.newSingleThreadExecutor().submit(model::loadAccount).get(5, TimeUnit.SECONDS);
        }
        assertNotNull("the account is stored", stored);

        // The data key is kept in the encrypted preferences, stored wrapped with the master password
        // and sent to the backend with the recovery e-mail.
        SharedPreferences prefs = CryptoUtils.createPrefs(activity);
        String key = prefs.getString("encryption_key", null);
        assertNotNull(key);
        // The salt is stored as Base64 and decoded with the same NO_WRAP flag. Deriving the key
        // from "Correct-Horse-42" and this salt must decrypt the stored key to the preference
        // value.
        byte[] salt = Base64.decode(stored.getEncryptionInfo().getMasterKeySalt(), Base64.NO_WRAP);
        assertEquals(key, CryptoUtils.decrypt(stored.getEncryptionInfo().getEncryptionKey(),
                CryptoUtils.derivePasswordKey("Correct-Horse-42", salt)));
        assertEquals("user@example.com", stored.getEmail());
        // The stub's record is looked up by the stored account's id, so the id sent must match the
        // one stored.
        BackendServer.AccountRecord sent = install.server.accounts.get(stored.getAccountId());
        assertEquals("user@example.com", sent.email);
        assertEquals(key, sent.encryptionKey);

        // The default folder with its tags (All, Favorite and ten named ones).
        String folders = "";
        // An empty string means the query returned no rows yet.
        for (int i = 0; i < 100 && folders.isEmpty(); i++) {
            Thread.sleep(50);
            folders = Executors.newSingleThreadExecutor().submit(() -> {
                // The inner join with GROUP BY gives one "isDefault:tagCount" entry per folder. A
                // folder with no tags gives no entry.
                try (Cursor c = AppDatabase.migrationLock.getDatabase(activity).query(
                        "SELECT f.isDefault, COUNT(t.id) FROM Folder f JOIN Tag t ON t.folderId = f.id GROUP BY f.id", null)) {
                    StringBuilder rows = new StringBuilder();
                    while (c.moveToNext()) {
                        rows.append(c.getInt(0)).append(':').append(c.getInt(1)).append(' ');
                    }
                    return rows.toString().trim();
                }
            }).get(5, TimeUnit.SECONDS);
        }
        // Exactly one folder is expected, flagged default (1), with 2 system tags plus 10 named
        // ones, so 12.
        assertEquals("1:12", folders);
    }
}
