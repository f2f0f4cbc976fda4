// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package z2;

public class AppLog {
    public AppLog() { }
    public static <T> T warn(java.lang.String a0) { return null; }
    public static <T> T error(java.lang.String a0, java.net.URISyntaxException a1) { return null; }
    public static <T> T g(java.lang.String a0, android.os.RemoteException a1) { return null; }
}
