// Stand-in (stubs/): Firebase Functions client (com.google.firebase.functions.FirebaseFunctions).
// Each callable goes as an HTTP POST with the JSON body {"data": ...} to the backend whose base URL
// is the system property backend.url (default http://127.0.0.1:8089), at <base>/<name>; the
// task completes with the response's "result" or fails with FirebaseFunctionsException.
// The tree reaches this client under more names (backend.Backend, app.api.ApiClient, u5.b_2):
// those are subclasses with no members of their own except Backend.instance, the one client.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.api.CallContext;
import app.api.CallOptions;
import backend.Backend;

public class FirebaseFunctions {

    /** Runs the call chain and the HTTP requests off the main thread. */
    public final Executor executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "functions-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    /** Completed at once: there is no security provider to install first. */
    public final Task<Void> task = Tasks.forResult(null);

    /** Supplies each call's context; there is no signed-in user or app check token here. */
    public final ContextProvider c = new ContextProvider();

    public String customDomain;
    public String urlFormat;
    public String region = "us-central1";
    public String projectId = "local";

    protected FirebaseFunctions() {
        readSetting();
    }

    /** Points the client at the backend the setting names now (tests start a server per test). */
    public final FirebaseFunctions readSetting() {
        String base = System.getProperty("backend.url", "http://127.0.0.1:8089");
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        customDomain = base;
        urlFormat = base + "/%3$s";
        return this;
    }

    /**
     * Rereads backend.url and retargets the one shared client on every call, unlike the library,
     * which hands out a cached instance per app and region.
     */
    public static FirebaseFunctions getInstance() {
        return Backend.instance.readSetting();
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    /** Posts {"data": data} to url and completes with the response's "result". */
    public Task<HttpsCallableResult> call(URL url, Object data, CallContext context, CallOptions options) {
        TaskCompletionSource<HttpsCallableResult> done = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                done.setResult(new HttpsCallableResult(post(url, data, options.timeout)));
            } catch (Exception e) {
                done.setException(e);
            }
        });
        return done.getTask();
    }

    URL getURL(String name) {
        String address = customDomain != null ? customDomain + "/" + name
                : String.format(urlFormat, region, projectId, name);
        try {
            return new URL(address);
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object post(URL url, Object data, long timeoutMillis) throws IOException, FirebaseFunctionsException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout((int) timeoutMillis);
            connection.setReadTimeout((int) timeoutMillis);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            byte[] body = new Gson().toJson(Collections.singletonMap("data", data)).getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : read(in);
            Object json;
            try {
                json = new Gson().fromJson(text, Object.class);
            } catch (RuntimeException e) {
                json = null;
            }
            Map<?, ?> response = json instanceof Map ? (Map<?, ?>) json : null;
            Object error = response == null ? null : response.get("error");
            if (status != 200 || error != null) {
                throw FirebaseFunctionsException.fromResponse(status, error, text);
            }
            if (!response.containsKey("result")) {
                throw new FirebaseFunctionsException("Response is missing data field.",
                        FirebaseFunctionsException.Code.INTERNAL, null);
            }
            return response.get("result");
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = stream.read(chunk)) != -1; ) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString("UTF-8");
        }
    }

    /** The context provider; a() hands out the (empty) context of one call. */
    public static final class ContextProvider {
        public Task<CallContext> a() {
            return Tasks.forResult(new CallContext());
        }
    }
}
