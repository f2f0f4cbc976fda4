// Stand-in (stubs/): Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig).
// Nothing is fetched: every value is the app's default (the app sets none, so "" / false), and
// fetchAndActivate() completes successfully with nothing new. The tree also names this client
// accounts.AccountViewModel (ResultObserver) and V5.c_2 (DispatchCallback): subclasses with no
// members of their own; the one instance is a V5.c_2.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE_VALUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_VALUE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    /** Parameter values: the active ones, then the defaults (W5.k_2 is the library's get handler). */
    public final W5.k_2 f = new W5.k_2(new W5.e_2(), new W5.e_2());

    protected FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new V5.c_2();
        }
        return instance;
    }

    /**
     * The settings are ignored here.
     */
    public Task<Void> setConfigSettingsAsync(V5.d_2 settings) {
        return Tasks.forResult(null);
    }

    /**
     * Fetches nothing and always completes with false, unlike Firebase, which fetches and
     * activates values.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public boolean getBoolean(String key) {
        String value = W5.k_2.d(f.c, key);
        if (value == null || !(TRUE_VALUE.matcher(value).matches() || FALSE_VALUE.matcher(value).matches())) {
            value = W5.k_2.d(f.d, key);
        }
        if (value != null && TRUE_VALUE.matcher(value).matches()) {
            return true;
        }
        if (value == null || !FALSE_VALUE.matcher(value).matches()) {
            W5.k_2.e(key, "Boolean");
        }
        return false;
    }
}
