// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.profile;

public interface InstallResultListener {
    void onResult(int a0, java.io.Serializable a1);
    void onProfileCompressed();
}
