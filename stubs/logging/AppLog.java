// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package logging;

public class AppLog {
    public AppLog() { }
    public static <T> T error(java.lang.String a0, android.content.pm.PackageManager.NameNotFoundException a1) { return null; }
}
