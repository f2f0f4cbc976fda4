/*
 * Gives out the FirebaseAnalytics instance for the application context held in AppContextHolder.
 * Every public method returns get(), so callers may use any of the names.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.AppContextHolder;

/**
 * The app's analytics instance, for the application context the start stores in AppContextHolder.
 */
public final class AnalyticsProvider {

    private AnalyticsProvider() {
    }

    public static FirebaseAnalytics get() {
        // The holder's context is read at each call; nothing is cached here.
        return FirebaseAnalytics.getInstance(AppContextHolder.appContext);
    }

    public static FirebaseAnalytics getAnalytics() {
        return get();
    }

    public static FirebaseAnalytics getInstance() {
        return get();
    }

    public static FirebaseAnalytics initialize() {
        return get();
    }

    public static FirebaseAnalytics ensureInitialized() {
        return get();
    }
}
