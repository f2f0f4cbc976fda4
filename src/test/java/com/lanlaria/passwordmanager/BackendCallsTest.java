package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import androidx.startup.InitializationProvider;
import app.core.CompatUtils;
import app.ui.AppContextHolder;
import app.ui.LazyCacheFactory;
import kotlin.LazyKt;
import app.util2.IntentResolver;
import app.vault.model.EncryptionInfo;
import app.vault.model.UserApi;
import app.vault.model2.Account2;
import app.viewmodel.AccountViewModel;
import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.gms.tasks.Task;
import com.lanlaria.passwordmanager.database.AppDatabase;
import crypto.CryptoUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;
import stubs.backend.BackendServer;
import stubs.keystore.AndroidKeyStoreProvider;

/** The app's backend calls (UserApi's form posts, the callable functions) reach the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {

    /** Each test: a fresh install (device keystore, no database) and a backend the setting names. */
    public static final class FreshInstall extends ExternalResource {
        BackendServer server;

        @Override
        protected void before() throws Exception {
            AndroidKeyStoreProvider.install();
            // Android creates the manifest's providers as the process starts (Robolectric only on demand).
            Robolectric.setupContentProvider(InitializationProvider.class, "com.lanlaria.passwordmanager.androidx-startup");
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
            AppContextHolder.appContextLazy = LazyKt.lazy(LazyCacheFactory.INSTANCE);
            File outbox = Files.createTempDirectory("outbox").toFile();
            server = new BackendServer(0, outbox);
            System.setProperty("backend.url", server.url());
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    @Rule
    public final FreshInstall install = new FreshInstall();

    @Test
    public void subscriptionAndBugReportArePosted() throws Exception {
        UserApi api = IntentResolver.getInstance().create();
        Map<String, String> subscription = new HashMap<>();
        subscription.put("email", "user@example.com");
        subscription.put("lang", "en");
        Map<String, String> report = new HashMap<>();
        report.put("email", "user@example.com");
        report.put("description", "The list does not scroll");

        Response<?> subscribed = (Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.subscribeUser(subscription, continuation));
        Response<?> reported = (Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.reportBug(report, continuation));

        assertTrue(subscribed.isSuccessful() && reported.isSuccessful());
        assertEquals(subscription, install.server.subscriptions.get(0));
        assertEquals(report, install.server.bugReports.get(0));
    }

    /** Idles the main looper until the condition's value is non-null (or 10 s pass). */
    static <T> T await(Callable<T> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        return null;
    }

    static Object result(Task<?> task) throws Exception {
        assertNotNull("the call ends", await(task::isComplete));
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
        await(unknown::isComplete);
        assertFalse(unknown.isSuccessful());
        assertEquals(mails.size(), install.server.outboxMails().size());
    }

    /** ResetPasswordActivity's submit button (ClickHandler kind 11) asks get_user_key for the key with the mailed code. */
    @Test
    public void resetCodeFetchesTheKeyAndAWrongCodeIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);

        Account2 account = new Account2("user@example.com", new EncryptionInfo("c2FsdA==", "d3JhcHBlZA=="));
        new AccountViewModel(app).saveAccount(account);
        result(CompatUtils.requestRecoveryEmail(C_2.k(app), account.getAccountId(), "user@example.com", "S0VZ"));
        String requestId = (String) result(CompatUtils.requestPasswordReset(C_2.k(app), account.getAccountId(), "user@example.com"));
        List<String> mails = install.server.outboxMails();
        String mail = mails.get(mails.size() - 1);
        String code = mail.substring(mail.indexOf("Your reset code: ") + 17).trim();
        SharedPreferences prefs = CryptoUtils.createPrefs(app);
        prefs.edit().putString("request_id", requestId).commit();

        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        assertNotNull("the stored account is read", await(() -> activity.account));
        ((EditText) activity.findViewById(2131296762)).setText("New-Master-77");
        ((EditText) activity.findViewById(2131296430)).setText("ABCDEFGH23");
        activity.findViewById(2131296411).performClick();
        assertNotNull("a wrong code is refused", await(ShadowToast::getTextOfLatestToast));
        assertEquals(app.getString(R.string.error_invalid_data), ShadowToast.getTextOfLatestToast());
        assertEquals(requestId, prefs.getString("request_id", null));

        ((EditText) activity.findViewById(2131296430)).setText(code);
        activity.findViewById(2131296411).performClick();
        assertNotNull("the key is fetched and stored", await(() -> prefs.getString("encryption_key", null)));
        assertEquals("S0VZ", prefs.getString("encryption_key", null));
        assertEquals("New-Master-77", prefs.getString("password", null));
    }
}
