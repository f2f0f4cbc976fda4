package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.functions.FirebaseFunctions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import java.lang.reflect.Field;

import app.store.BillingManager;
import app.ui.AppContextHolder;
import app.ui.LazyCacheFactory;
import app.vault.model2.Account2;
import app.viewmodel.AccountViewModel;
import com.lanlaria.passwordmanager.database.AppDatabase;
import stubs.backend.BackendServer;
import stubs.keystore.AndroidKeyStoreProvider;

/**
 * Log in: the master password set at sign-up opens home, a wrong one is refused and counted, the
 * repeated-failure rules fire at their limits, and an enrolled biometric opens home.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Static so the rule and alerts() share the running test's backend.
     */
    static BackendServer server;

    @Rule
    public final ExternalResource host = host();

    /** Each test: a fresh install and the backend on loopback (server), stopped afterwards. */
    static ExternalResource host() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                freshInstall();
                server = startBackend();
            }

            @Override
            protected void after() {
                server.stop();
            }
        };
    }

    /**
     * A fresh install on this test's application: no open database, no stored rows, and the
     * singletons that keep an application (set by Splash, or made by the first test that asked)
     * made again for this one.
     */
    static void freshInstall() throws Exception {
        AndroidKeyStoreProvider.install();
        // The database singleton is closed before its file is deleted, so the next open builds an
        // empty one.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        RuntimeEnvironment.getApplication().deleteDatabase("pm-database.db");
        // Static holders would otherwise keep the previous test's application.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        // The shared AndroidViewModelFactory holds an application; clearing it makes the next
        // request build one for this application.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // appContextLazy is a Kotlin lazy: setting _value back to UNINITIALIZED_VALUE and
        // restoring its initializer makes the next getValue run LazyCacheFactory again for this
        // application.
        Field value = AppContextHolder.appContextLazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(AppContextHolder.appContextLazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null));
        Field initializer = AppContextHolder.appContextLazy.getClass().getDeclaredField("initializer");
        initializer.setAccessible(true);
        initializer.set(AppContextHolder.appContextLazy, LazyCacheFactory.INSTANCE);
    }

    /** The backend on a free loopback port, with the app's Functions client pointed at it. */
    static BackendServer startBackend() throws Exception {
        // Port 0 lets the system choose a free port; outgoing mail is written to a temporary
        // outbox that alerts() reads.
        BackendServer backend = new BackendServer(0, Files.createTempDirectory("outbox").toFile());
        System.setProperty("backend.url", backend.url());
        // The Functions client is one instance for the process.
        FirebaseFunctions.getInstance().customDomain = backend.url();
        return backend;
    }

    /** Idles the main looper until done holds (up to 10 s); returns whether it did. */
    static boolean await(BooleanSupplier done) throws Exception {
        // 200 rounds of idle plus a 50 ms sleep give about 10 s; the sleep lets background threads
        // progress between idles.
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The next activity that activity starts (null when it starts none within 10 s). */
    static Intent awaitNext(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        // Reading the next started activity consumes it, so the lambda keeps it in next[0].
        await(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The account as stored in the database (read off the main thread). */
    static Account2 storedAccount() throws Exception {
        // A single-use thread, shut down afterwards; the read must finish within 5 s.
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            return io.submit(new AccountViewModel(RuntimeEnvironment.getApplication())::loadAccount).get(5, TimeUnit.SECONDS);
        } finally {
            io.shutdown();
        }
    }

    /**
     * Signs up through SignupActivity with this master password and recovery e-mail (none when
     * null), waits for the account to be stored, then starts the app from Splash and opens the
     * login screen it routes to, with the account loaded.
     */
    static LoginActivity signUpAndOpenLogin(String password, String email) throws Exception {
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        ((EditText) signup.findViewById(2131296762)).setText(password);
        if (email != null) {
            ((EditText) signup.findViewById(2131296791)).setText(email);
        }
        signup.findViewById(2131296710).performClick();
        assertNotNull("sign-up opened nothing", awaitNext(signup));
        // The account is written by a background job that the screen does not wait for.
        Account2[] stored = new Account2[1];
        assertTrue("the account is stored", await(() -> {
            try {
                // With an e-mail, the wait lasts until the stored account carries it, not only
                // until an account exists.
                return (stored[0] = storedAccount()) != null && (email == null || email.equals(stored[0].getEmail()));
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so they are rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }));
        return openLogin();
    }

    /** Starts the app from Splash and opens the login screen it routes to, with the account loaded. */
    static LoginActivity openLogin() throws Exception {
        Intent login = awaitNext(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The screen is returned only once authState is set.
        assertTrue("login loads the account", await(() -> activity.authState != null));
        return activity;
    }

    /** Types the password and clicks "log in"; returns the screen it opens (null: none). */
    static Intent logIn(LoginActivity login, String password) throws Exception {
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        // Null means the attempt opened nothing within 10 s, as for a refused password.
        return awaitNext(login);
    }

    /**
     * Connects the app's billing manager with owner's start, where nothing in the app has started it
     * yet; it then queries and stores the purchases the test recorded.
     */
    static void startBilling(LifecycleOwner owner) {
        BillingManager billing = (BillingManager) AppContextHolder.appContextLazy.getValue();
        // Started only when not already connected, so onStart is never called twice.
        if (!Boolean.TRUE.equals(billing.connected.getValue())) {
            billing.onStart(owner);
        }
    }

    /** The failed log-in alerts the backend has sent. */
    static long alerts() {
        try {
            return server.outboxMails().stream().filter(m -> m.contains("Subject: Failed log-in attempts")).count();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void rightPasswordOpensHome() throws Exception {
        LoginActivity login = signUpAndOpenLogin("Correct-Horse-42", null);
        Intent next = logIn(login, "Correct-Horse-42");
        assertNotNull("log-in opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefusedAndCountedUntilSuccess() throws Exception {
        LoginActivity login = signUpAndOpenLogin("Correct-Horse-42", null);
        // Differs only in case, so the check is case-sensitive.
        assertNull(logIn(login, "correct-horse-42"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_error).getVisibility());
        assertTrue("the button is back", login.findViewById(R.id.login_button).isEnabled());
        // One character short of the password.
        assertNull(logIn(login, "Correct-Horse-4"));
        assertEquals(2, login.getFailedLoginAttempts());
        // The count survives a restart of the app.
        login = openLogin();
        assertEquals(2, login.getFailedLoginAttempts());
        assertNotNull(logIn(login, "Correct-Horse-42"));
        // A successful log-in resets the count to 0.
        assertEquals(0, openLogin().getFailedLoginAttempts());
        // Unlocking the screen the auto-lock put over the app clears the count too.
        assertNull(logIn(openLogin(), "correct-horse-42"));
        // With origin auto_lock, a right password closes the screen instead of opening home.
        LoginActivity locked = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("origin", "auto_lock")).setup().get();
        assertTrue("login loads the account", await(() -> locked.authState != null));
        ((EditText) locked.findViewById(R.id.login_password)).setText("Correct-Horse-42");
        locked.findViewById(R.id.login_button).performClick();
        assertTrue("the unlocked screen closes", await(locked::isFinishing));
        assertEquals(0, openLogin().getFailedLoginAttempts());
    }

    @Test
    public void repeatedFailuresSendTheAlertAndWipeAtTheirLimitsForPremium() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Nothing in the app starts billing here, so startBilling connects it after sign-up to
        // pick up this purchase.
        BillingClient.Testing.recordPurchase(app, "com.lanlaria.passwordmanager_premium_lifetime", BillingClient.ProductType.INAPP);
        // Alert at 3 failures, wipe at 4; both apply only once premium is seen through
        // bruteForceEnabled.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("bruteForceSendEmail", true).putInt("bruteForceAttemptsEmail", 3)
                .putBoolean("bruteForceDelete", true).putInt("bruteForceAttemptsDelete", 4).apply();
        LoginActivity login = signUpAndOpenLogin("Correct-Horse-42", "owner@example.com");
        startBilling(login);
        assertTrue("premium is seen", await(() -> login.bruteForceEnabled));
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Two failures stay under the alert limit of 3.
        logIn(login, "wrong 1");
        logIn(login, "wrong 2");
        assertEquals(0, alerts());
        logIn(login, "wrong 3");
        assertTrue("the alert goes out at the third failure", await(() -> alerts() == 1));
        assertFalse(Shadows.shadowOf(activityManager).isApplicationUserDataCleared());
        logIn(login, "wrong 4");
        assertTrue("local data is wiped at the fourth", Shadows.shadowOf(activityManager).isApplicationUserDataCleared());
    }

    @Test
    public void enrolledBiometricOpensHome() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("fingerprintAuth", true).apply();
        BiometricManager biometric = app.getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(biometric)).setCanAuthenticate(false);
        LoginActivity login = signUpAndOpenLogin("Correct-Horse-42", null);
        assertEquals("no biometric enrolled", View.GONE, login.findViewById(R.id.login_fingerprint).getVisibility());

        ((ShadowBiometricManager) Shadow.extract(biometric)).setCanAuthenticate(true);
        // Login is reopened so it reads the now-available biometric.
        login = openLogin();
        View fingerprint = login.findViewById(R.id.login_fingerprint);
        assertEquals(View.VISIBLE, fingerprint.getVisibility());
        fingerprint.performClick();
        // Idled so the prompt is shown before the session is answered.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        Intent next = awaitNext(login);
        assertNotNull("biometric success opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tenTapsOnTheLogoOpenTheRecoveryDialog() throws Exception {
        LoginActivity login = signUpAndOpenLogin("Correct-Horse-42", null);
        View logo = login.findViewById(R.id.login_logo);
        Dialog before = ShadowDialog.getLatestDialog();
        // Nine taps leave the latest dialog unchanged; the tenth shows the recovery dialog.
        for (int i = 0; i < 9; i++) {
            logo.performClick();
        }
        assertSame(before, ShadowDialog.getLatestDialog());
        logo.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(before, dialog);
        assertTrue(dialog.isShowing());
    }
}
