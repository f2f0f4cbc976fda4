// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package aggregate;

public class TaskAggregator {
    public TaskAggregator() { }
    public static <T> T whenAll(java.util.ArrayList a0) { return null; }
}
