// Stand-in (stubs/): UMP request parameters (com.google.android.ump.ConsentRequestParameters) under
// the name the tree's ConsentManager uses; request holds the debug settings.
package app.privacy;

import com.google.android.ump.ConsentDebugSettings;

public class ConsentRequest {
    public ConsentDebugSettings request;
}
