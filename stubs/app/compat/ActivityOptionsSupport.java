// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.compat;

public class ActivityOptionsSupport {
    public ActivityOptionsSupport() { }
    public static java.lang.Object makeSceneTransitionAnimation(android.app.Activity a0, android.util.Pair[] a1) { return null; }
}
