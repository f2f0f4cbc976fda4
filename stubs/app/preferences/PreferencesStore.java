// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.preferences;

public class PreferencesStore {
    public PreferencesStore() { }
    public app.preferences.StoreHandle getDataStore() { return null; }
    public void replaceSnapshot(java.lang.Object a0) { }
}
