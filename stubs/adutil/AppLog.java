// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package adutil;

public class AppLog {
    public AppLog() { }
    public static <T> T error(java.lang.String a0, org.json.JSONException a1) { return null; }
}
