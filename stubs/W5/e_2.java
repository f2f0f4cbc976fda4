// Stand-in (stubs/): Firebase Remote Config's config cache (ConfigCacheClient) under the shrunk name
// the tree's DispatchCallback (kind 15) uses; c() gives its values (empty: nothing is fetched and the
// app sets no defaults).
package W5;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    private final Map<String, String> values = new HashMap<>();

    public Map<String, String> c() {
        return values;
    }
}
