package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The analytics instance under the name IconPickerFragment uses; the one provider is
 * analytics.AnalyticsProvider.
 */
public final class AnalyticsProvider {

    private AnalyticsProvider() {
    }

    public static FirebaseAnalytics get() {
        return analytics.AnalyticsProvider.get();
    }
}
