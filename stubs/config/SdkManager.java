// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package config;

public class SdkManager {
    public SdkManager() { }
    public java.lang.Object lock;
    public <T> T initialize(android.content.Context a0) { return null; }
    public boolean check(android.content.Context a0, java.lang.String a1, java.lang.String a2) { return false; }
    public <T> T request(android.content.Context a0, java.lang.String a1, java.lang.String a2) { return null; }
}
