/*
 * Runs the forgot-password flow end to end under LoginTest's host rule. requestReset taps forgot
 * password on a login screen, confirms the dialog and builds the reset screen from the intent it
 * produces, and mailedCode pulls the code from LoginTest.server's outbox. submit types a new
 * password and code and returns the next started screen. The first test checks log-in with both
 * passwords and unwraps the stored data key under the new one. The second checks that a wrong code
 * and an offline submit leave the old password working. Each test starts online through the
 * @Before method, and network switches Robolectric's active network.
 */
package com.lanlaria.passwordmanager;

import static com.lanlaria.passwordmanager.LoginTest.await;
import static com.lanlaria.passwordmanager.LoginTest.awaitNext;
import static com.lanlaria.passwordmanager.LoginTest.logIn;
import static com.lanlaria.passwordmanager.LoginTest.openLogin;
import static com.lanlaria.passwordmanager.LoginTest.signUpAndOpenLogin;
import static com.lanlaria.passwordmanager.LoginTest.storedAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.handlers.LoginKeyDerivationKt;
import app.vault.model.EncryptionInfo;
import crypto.CryptoUtils;

/**
 * Forgot password: the code the backend e-mails resets the master password on the reset screen;
 * the new password then logs in and still opens the data key, a wrong code changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    /**
     * Wraps each test in LoginTest's host rule; the tests read the reset e-mails from
     * LoginTest.server.
     */
    @Rule
    public final ExternalResource host = LoginTest.host();

    @Before
    public void online() {
        // Every test starts with internet access; wrongCodeOrNoNetworkChangesNothing switches it
        // off partway through.
        network(true);
    }

    /** Robolectric's network, with internet access or without. */
    private static void network(boolean internet) {
        // Replaces the active network's capabilities with a fresh set, with the internet
        // capability added only when internet is true, so passing false leaves an empty set.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (internet) {
            Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** From login: "forgot password", confirm; returns the reset screen it opens. */
    private ResetPasswordActivity requestReset(LoginActivity login) throws Exception {
        login.findViewById(R.id.login_forgot_password).performClick();
        // Takes the most recent dialog as the forgot-password confirmation and presses its
        // positive button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // awaitNext gives the next started activity's intent, or null when none arrives; that
        // intent is replayed into a real ResetPasswordActivity.
        Intent next = awaitNext(login);
        assertNotNull("the reset request opened nothing", next);
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        // Polls until the screen's account field is set, so submit does not run before the account
        // has loaded.
        assertTrue("the reset screen loads the account", await(() -> reset.account != null));
        return reset;
    }

    /** The code of the last reset e-mail in the backend's outbox. */
    private String mailedCode() throws Exception {
        List<String> mails = LoginTest.server.outboxMails();
        // Reads only the newest mail, so after several reset requests the latest code wins; the
        // code is the ten non-space characters after the fixed prefix, and a mail without it fails
        // the assertion.
        Matcher code = Pattern.compile("Your reset code: (\\S{10})").matcher(mails.get(mails.size() - 1));
        assertTrue(code.find());
        return code.group(1);
    }

    /** Types the new password and the code and submits; returns the screen it opens (null: none). */
    private Intent submit(ResetPasswordActivity reset, String password, String code) throws Exception {
        ((EditText) reset.findViewById(2131296762)).setText(password);
        ((EditText) reset.findViewById(2131296430)).setText(code);
        // The submit button must be enabled once both fields are filled; the returned intent is
        // awaitNext's, null when the reset opened nothing.
        assertTrue("password and a 10-character code enable submit", reset.findViewById(2131296411).isEnabled());
        reset.findViewById(2131296411).performClick();
        return awaitNext(reset);
    }

    @Test
    public void mailedCodeResetsThePasswordAndKeepsTheKey() throws Exception {
        LoginActivity login = signUpAndOpenLogin("Old-Master-1", "owner@example.com");
        ResetPasswordActivity reset = requestReset(login);
        Intent home = submit(reset, "New-Master-2", mailedCode());
        assertNotNull("the reset opened nothing", home);
        // A successful reset leads straight to MainActivity.
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // openLogin builds a new login screen each time, and logIn gives null when the password is
        // refused.
        assertNull("the old password is refused", logIn(openLogin(), "Old-Master-1"));
        assertNotNull("the new password logs in", logIn(openLogin(), "New-Master-2"));
        // The data key the account wraps opens under the new password as the log-in derives it.
        EncryptionInfo info = storedAccount().getEncryptionInfo();
        // Derives a key from the new password with the stored algorithm, base64-decoded salt,
        // iteration count and size, and unwraps the account's encryption key with it. It must
        // equal the encryption_key in the app's prefs, so the reset re-wrapped the same data key.
        String dataKey = LoginKeyDerivationKt.decrypt(info.getEncryptionKey(), LoginKeyDerivationKt.generateDerivedKey(
                "New-Master-2", info.getMasterKeyAlgorithm(), CryptoUtils.decodeBase64(info.getMasterKeySalt()),
                info.getMasterKeyIteration(), info.getMasterKeySize()));
        assertEquals(CryptoUtils.createPrefs(RuntimeEnvironment.getApplication()).getString("encryption_key", null), dataKey);
    }

    @Test
    public void wrongCodeOrNoNetworkChangesNothing() throws Exception {
        LoginActivity login = signUpAndOpenLogin("Old-Master-1", "owner@example.com");
        ResetPasswordActivity reset = requestReset(login);
        // Picks a ten-character code that differs from the mailed one, so the wrong code still
        // meets the length rule and reaches the check.
        String wrong = "AAAAAAAAAA".equals(mailedCode()) ? "BBBBBBBBBB" : "AAAAAAAAAA";
        assertNull(submit(reset, "New-Master-2", wrong));
        // A rejected code opens no screen and shows the invalid-data toast.
        assertEquals(reset.getString(R.string.error_invalid_data), ShadowToast.getTextOfLatestToast());

        // Offline from here: the dialog shown before the submit is kept, so finding it still the
        // latest afterwards shows that no loading dialog opened, while the toast must be the
        // string with the id checked below.
        network(false);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNull(submit(reset, "New-Master-2", mailedCode()));
        assertEquals(reset.getString(2131886165), ShadowToast.getTextOfLatestToast());
        assertSame("no call, no loading dialog", shown, ShadowDialog.getLatestDialog());

        // Neither attempt changed the account, so the old password still logs in.
        assertNotNull("the old password still logs in", logIn(openLogin(), "Old-Master-1"));
    }
}
