// Stand-in (stubs/): Firebase Remote Config's parameter getter (ConfigGetParameterHandler) under the
// shrunk name the tree's DispatchCallback (kind 15) uses: c holds the active values, d the defaults.
package W5;

import android.util.Log;

import java.util.Map;

public class k_2 {
    public final e_2 c;
    public final e_2 d;

    public k_2(e_2 active, e_2 defaults) {
        this.c = active;
        this.d = defaults;
    }

    /** The value of key in cache, or null. */
    public static String d(e_2 cache, String key) {
        return cache.c().get(key);
    }

    /** Tells the listeners that key was read; there are none here. */
    public void b(String key, Map<String, String> values) {
    }

    /** Logs that key has no value of the given type. */
    public static void e(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
