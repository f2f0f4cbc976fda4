package com.lanlaria.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.util2.IntentResolver;
import app.vault.model.UserApi;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;
import stubs.backend.BackendServer;

/** The app's form posts (UserApi through IntentResolver) reach the backend with the typed fields. */
public class BackendCallsTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        File outbox = Files.createTempDirectory("outbox").toFile();
        server = new BackendServer(0, outbox);
        System.setProperty("backend.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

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
        assertEquals(subscription, server.subscriptions.get(0));
        assertEquals(report, server.bugReports.get(0));
    }
}
