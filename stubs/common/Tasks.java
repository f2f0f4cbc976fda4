// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package common;

public class Tasks {
    public Tasks() { }
    public static <T> T cancel(app.measurement.DelayedPoster a0) { return null; }
}
