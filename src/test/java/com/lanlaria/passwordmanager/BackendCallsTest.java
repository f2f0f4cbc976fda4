package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.core.CompatUtils;
import app.ui.AppContextHolder;
import app.ui.LazyCacheFactory;
import kotlin.LazyKt;
import app.vault.model.UserApi;
import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.gms.tasks.Task;
import com.lanlaria.passwordmanager.database.AppDatabase;
import stubs.backend.BackendServer;
import stubs.keystore.AndroidKeyStoreProvider;

/** The app's callable-function calls reach the backend replacement (the screens' calls are tested with their screens). */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {

    /** Each test: a fresh install (device keystore, no database) and a backend the setting names. */
    public static final class FreshInstall extends ExternalResource {
        BackendServer server;

        @Override
        protected void before() throws Exception {
            AndroidKeyStoreProvider.install();
            // Android creates the manifest's providers as the process starts (Robolectric only on demand).
            IconsTest.processStart();
            // An instance left by an earlier test is closed and dropped, so the next getDatabase
            // builds a new one instead of handing back the old, still-open one.
            if (AppDatabase.instance != null) {
                AppDatabase.instance.close();
                AppDatabase.instance = null;
            }
            RuntimeEnvironment.getApplication().deleteDatabase("pm-database.db");
            // Built now for this application, so that a late job of an earlier test finds it
            // instead of building one on that test's files.
            AppDatabase.migrationLock.getDatabase(RuntimeEnvironment.getApplication());
            // A new process: no application context kept yet, the billing manager built anew.
            AppContextHolder.appContext = null;
            // A new lazy, so the first use in this test runs the factory again instead of
            // returning the value an earlier test cached.
            AppContextHolder.appContextLazy = LazyKt.lazy(LazyCacheFactory.INSTANCE);
            File outbox = Files.createTempDirectory("outbox").toFile();
            // Port 0 lets the server take any free port; the app finds it through the
            // "backend.url" property set below.
            server = new BackendServer(0, outbox);
            System.setProperty("backend.url", server.url());
        }

        @Override
        protected void after() {
            // Each test gets its own server, so the one built in before() is stopped here.
            server.stop();
        }
    }

    @Rule
    public final FreshInstall install = new FreshInstall();

    /** Idles the main looper until the condition's value is non-null (or 10 s pass). */
    static <T> T await(Callable<T> condition) throws Exception {
        // 200 rounds of at most a 50 ms sleep each, about 10 s plus idling time; null after that,
        // which callers assert against.
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            // A Boolean FALSE counts as not yet, so boolean conditions such as task::isComplete
            // also fit this helper.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        return null;
    }

    static Object result(Task<?> task) throws Exception {
        assertNotNull("the call ends", await(task::isComplete));
        // The message carries the task's exception, so a failed call shows why.
        assertTrue("the call succeeds: " + task.getException(), task.isSuccessful());
        return task.getResult();
    }

    @Test
    public void recoveryEmailThenResetRequestMailsACode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        result(CompatUtils.requestRecoveryEmail(C_2.k(app), "acc-1", "user@example.com", "S0VZ"));
        assertEquals("user@example.com", install.server.accounts.get("acc-1").email);
        assertEquals("S0VZ", install.server.accounts.get("acc-1").encryptionKey);

        Object requestId = result(CompatUtils.requestPasswordReset(C_2.k(app), "acc-1", "user@example.com"));
        assertNotNull(requestId);
        List<String> mails = install.server.outboxMails();
        assertTrue(mails.get(mails.size() - 1).contains("Your reset code: "));

        // An e-mail the account doesn't have gets no code.
        Task<?> unknown = CompatUtils.requestPasswordReset(C_2.k(app), "acc-1", "other@example.com");
        // The result isn't asserted here; the checks below do that.
        await(unknown::isComplete);
        assertFalse(unknown.isSuccessful());
        // The unknown address must not add a mail to the outbox.
        assertEquals(mails.size(), install.server.outboxMails().size());
    }
}
