/*
 * Drives pages of a SettingsActivity under LoginTest's host rule. open taps an entry on the main
 * preference page and waits until a different fragment that has its view replaces it in the same
 * container. The tests check the security-rule switches against the default shared preferences and
 * the lock on returning to the app, and the generator's output under changed settings. They also
 * check a master-password change that must re-wrap the same data key, and a recovery e-mail change
 * that is rejected locally when malformed and then stored on LoginTest.server. Sign-up, log-in and
 * reading the stored account go through LoginTest's helpers.
 */
package com.lanlaria.passwordmanager;

import static com.lanlaria.passwordmanager.LoginTest.await;
import static com.lanlaria.passwordmanager.LoginTest.awaitNext;
import static com.lanlaria.passwordmanager.LoginTest.logIn;
import static com.lanlaria.passwordmanager.LoginTest.openLogin;
import static com.lanlaria.passwordmanager.LoginTest.signUpAndOpenLogin;
import static com.lanlaria.passwordmanager.LoginTest.storedAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SeekBarPreference;
import androidx.preference.TwoStatePreference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.handlers.LoginKeyDerivationKt;
import app.ui.AutoLockStartObserver;
import app.vault.model.EncryptionInfo;
import crypto.CryptoUtils;

/**
 * Settings: a security rule switched on is stored and acts, the generator follows its settings, a
 * changed master password logs in and keeps the data key, a new recovery e-mail reaches the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final ExternalResource host = LoginTest.host();

    /** Clicks the main settings page's entry of key; returns the screen it opens. */
    private static Fragment open(SettingsActivity settings, String key) throws Exception {
        // The main page and every page it opens share one container, so a page has opened once
        // that container holds a different fragment that already has its view.
        PreferenceFragmentCompat main = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(2131296842);
        main.findPreference(key).performClick();
        // A one-element array carries the fragment found inside the polling lambda back out, since
        // the lambda cannot assign a local variable.
        Fragment[] shown = new Fragment[1];
        assertTrue(key + " opens", await(() -> (shown[0] = settings.getSupportFragmentManager().findFragmentById(2131296842)) != main
                && shown[0] != null && shown[0].getView() != null));
        return shown[0];
    }

    private static SharedPreferences prefs() {
        // The default shared preferences hold the values the preference switches store.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void autoLockSwitchedOnLocksTheAppAndPremiumRulesStayOff() throws Exception {
        // Screens of earlier tests never stopped: count from none started.
        Field started = AutoLockStartObserver.class.getDeclaredField("startedScreens");
        started.setAccessible(true);
        started.set(null, 0);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        PreferenceFragmentCompat rules = (PreferenceFragmentCompat) open(controller.get(), "security_rules");
        // A tap toggles the switch and stores it, so autoLock must end up stored as true.
        rules.findPreference("autoLock").performClick();
        assertTrue(prefs().getBoolean("autoLock", false));
        // bruteForceDelete is a premium rule: for an unpaid user the tap must leave both the
        // switch and the stored value off.
        rules.findPreference("bruteForceDelete").performClick();
        assertFalse("unpaid", ((TwoStatePreference) rules.findPreference("bruteForceDelete")).isChecked());
        assertFalse(prefs().getBoolean("bruteForceDelete", false));

        // Stopping and restarting the only started screen counts as leaving and coming back; with
        // auto-lock on, the next started activity must be LoginActivity with origin auto_lock.
        controller.pause().stop();
        controller.start();
        Intent lock = awaitNext(controller.get());
        assertNotNull("leaving and coming back locks", lock);
        assertEquals(LoginActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("auto_lock", lock.getStringExtra("origin"));
    }

    @Test
    public void generatorFollowsItsSettings() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat generator = (PreferenceFragmentCompat) open(settings, "password_generator");
        ((SeekBarPreference) generator.findPreference("password_generator_size")).setValue(12);
        for (String off : new String[]{"uppercase", "special", "brackets"}) {
            generator.findPreference("password_generator_" + off).performClick();
        }
        ((EditTextPreference) generator.findPreference("password_generator_exclude_characters")).setText("0l");
        Shadows.shadowOf(settings).clickMenuItem(2131296778);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String password = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Twelve characters, each a lowercase letter other than l or a digit other than 0, so
        // lowercase and digits must stay on.
        assertTrue(password, password.matches("[a-km-z1-9]{12}"));
    }

    @Test
    public void changedMasterPasswordLogsInAndKeepsTheDataKey() throws Exception {
        signUpAndOpenLogin("Old-Master-1", null);
        // The data key from sign-up, read before the change so it can be compared with what the
        // account wraps afterwards.
        String dataKey = CryptoUtils.createPrefs(RuntimeEnvironment.getApplication()).getString("encryption_key", null);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View change = open(settings, "change_password").getView();
        ((EditText) change.findViewById(R.id.current_password_input)).setText("Old-Master-1");
        ((EditText) change.findViewById(R.id.new_password_input)).setText("New-Master-2");
        change.findViewById(R.id.confirm_button).performClick();
        // The change runs asynchronously and counts as saved once the password entry in the
        // CryptoUtils prefs holds the new password.
        assertTrue("the change is saved", await(() -> "New-Master-2".equals(
                CryptoUtils.createPrefs(RuntimeEnvironment.getApplication()).getString("password", null))));

        assertNull("the old password is refused", logIn(openLogin(), "Old-Master-1"));
        assertNotNull("the new password logs in", logIn(openLogin(), "New-Master-2"));
        EncryptionInfo[] info = new EncryptionInfo[1];
        // Polls until the stored account's key unwraps under a key derived from the new password;
        // any exception from reading or deriving is rethrown as IllegalStateException.
        assertTrue(await(() -> {
            try {
                info[0] = storedAccount().getEncryptionInfo();
                return LoginKeyDerivationKt.decrypt(info[0].getEncryptionKey(), LoginKeyDerivationKt.generateDerivedKey(
                        "New-Master-2", info[0].getMasterKeyAlgorithm(), CryptoUtils.decodeBase64(info[0].getMasterKeySalt()),
                        info[0].getMasterKeyIteration(), info[0].getMasterKeySize())) != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
        // The unwrapped key must equal the one read before the change, so the change re-wrapped
        // the existing data key.
        assertEquals("the data key unwraps under the new password", dataKey, LoginKeyDerivationKt.decrypt(info[0].getEncryptionKey(),
                LoginKeyDerivationKt.generateDerivedKey("New-Master-2", info[0].getMasterKeyAlgorithm(),
                        CryptoUtils.decodeBase64(info[0].getMasterKeySalt()), info[0].getMasterKeyIteration(), info[0].getMasterKeySize())));
    }

    @Test
    public void recoveryEmailIsCheckedThenReachesTheBackend() throws Exception {
        signUpAndOpenLogin("Old-Master-1", null);
        // The account id from sign-up is the key of the backend's account map.
        String accountId = storedAccount().getAccountId();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View change = open(settings, "change_email").getView();
        ((EditText) change.findViewById(2131296762)).setText("Old-Master-1");
        ((EditText) change.findViewById(2131296512)).setText("not-an-email");
        change.findViewById(2131296433).performClick();
        // A malformed address with the right password must make the view with this id visible
        // after submitting.
        assertEquals(View.VISIBLE, change.findViewById(2131296987).getVisibility());

        ((EditText) change.findViewById(2131296512)).setText("new@example.com");
        // A valid address is submitted from the same form; the test polls until the backend holds
        // the account, then its e-mail must be the new address and its encryption key the locally
        // stored encryption_key.
        change.findViewById(2131296433).performClick();
        assertTrue("the backend keeps the new e-mail and the key", await(() -> LoginTest.server.accounts.containsKey(accountId)));
        assertEquals("new@example.com", LoginTest.server.accounts.get(accountId).email);
        assertEquals(CryptoUtils.createPrefs(RuntimeEnvironment.getApplication()).getString("encryption_key", null),
                LoginTest.server.accounts.get(accountId).encryptionKey);
    }
}
