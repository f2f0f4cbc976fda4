// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.workcore;

public class WorkKeys {
    public WorkKeys() { }
    public static <T> T keyOf(java.lang.Object a0) { return null; }
}
