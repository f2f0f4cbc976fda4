package app.util2;

import app.vault.model.UserApi;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;
import retrofit2.Retrofit;

/**
 * The app's backend API (a Retrofit UserApi, created once, for the base URL in the system property
 * {@code backend.url}), and small text and time helpers.
 */
public final class IntentResolver {

    private static IntentResolver instance;

    private UserApi api;
    private String apiBase;

    private IntentResolver() {
    }

    public static synchronized IntentResolver getInstance() {
        if (instance == null) {
            instance = new IntentResolver();
        }
        return instance;
    }

    public synchronized UserApi get() {
        // Read on each call, so changing the property switches backends; when it is unset, the
        // loopback default is used.
        String base = System.getProperty("backend.url", "http://127.0.0.1:8089");
        // Built again when the setting names another backend (tests start one per test).
        if (api == null || !base.equals(apiBase)) {
            apiBase = base;
            api = new Retrofit.Builder().baseUrl(base.endsWith("/") ? base : base + "/").build().create(UserApi.class);
        }
        return api;
    }

    public UserApi create() {
        return get();
    }

    /** The value converted from one unit to the other. */
    public static long convert(long value, DurationUnit from, DurationUnit to) {
        // TimeUnit.convert truncates and saturates: 1500 ms to seconds gives 1, and overflow
        // clamps to Long.MAX_VALUE.
        return DurationUnitKt.toTimeUnit(to).convert(value, DurationUnitKt.toTimeUnit(from));
    }

    /** The template with each %s replaced by the next argument in turn. */
    public static String format(String template, Object... args) {
        StringBuilder out = new StringBuilder();
        int start = 0;
        int next = 0;
        int at;
        // Stops when either runs out. Extra arguments are dropped, and extra "%s" stay as written.
        while (next < args.length && (at = template.indexOf("%s", start)) >= 0) {
            out.append(template, start, at).append(args[next++]);
            start = at + 2;
        }
        return out.append(template.substring(start)).toString();
    }
}
