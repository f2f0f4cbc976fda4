// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.preferences;

public class StoreHandle {
    public StoreHandle() { }
    public kotlinx.coroutines.flow.Flow<app.preferences.StoredPreferences> getData() { return null; }
}
