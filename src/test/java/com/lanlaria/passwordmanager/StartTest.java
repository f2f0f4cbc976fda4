/*
 * Checks that SplashScreenActivity routes by whether an account is stored. On an empty database it
 * opens Welcome. After an account is saved through AccountViewModel and polled until it loads
 * back, a second splash opens Login. Setup clears the shared database so no rows carry over
 * between tests.
 */
package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import app.vault.model.EncryptionInfo;
import app.vault.model2.Account2;
import app.viewmodel.AccountViewModel;
import com.lanlaria.passwordmanager.database.AppDatabase;
import stubs.keystore.AndroidKeyStoreProvider;

/** The start: Splash routes a fresh install to Welcome and a stored account to Login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void host() {
        // The keystore stub is installed before the database or any activity is touched.
        AndroidKeyStoreProvider.install();
        // Each test starts from a fresh install: no open database, no stored rows.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        RuntimeEnvironment.getApplication().deleteDatabase("pm-database.db");
    }

    /**
     * Builds a splash and returns the first intent it starts. Each pass idles the main looper and
     * sleeps 50 ms, and after 100 passes, about five seconds, it fails.
     */
    private Intent startSplash() throws Exception {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the splash screen opened nothing");
    }

    @Test
    public void freshInstallOpensWelcomeAndStoredAccountOpensLogin() throws Exception {
        assertEquals(WelcomeActivity.class.getName(), startSplash().getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        AccountViewModel model = new AccountViewModel(app);
        Account2 account = new Account2("user@example.com", new EncryptionInfo("c2FsdA==", "a2V5"));
        model.saveAccount(account);
        Account2 loaded = null;
        // One worker thread is reused on every pass so loadAccount runs off the main thread. It is
        // shut down once polling ends.
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        for (int i = 0; i < 100 && loaded == null; i++) {
            Thread.sleep(50);
            loaded = io.submit(model::loadAccount).get(5, TimeUnit.SECONDS);
        }
        io.shutdown();
        assertNotNull("the saved account loads back", loaded);
        // A matching id shows the same account came back, not a new one.
        assertEquals(account.getId(), loaded.getId());
        assertEquals("user@example.com", loaded.getEmail());
        assertEquals("a2V5", loaded.getEncryptionInfo().getEncryptionKey());

        // The same database now holds the account, so this splash must route differently than the
        // first.
        assertEquals(LoginActivity.class.getName(), startSplash().getComponent().getClassName());
    }
}
