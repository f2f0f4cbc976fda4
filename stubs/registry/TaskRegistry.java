// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package registry;

public class TaskRegistry {
    public TaskRegistry() { }
    public java.lang.Object lock;
    public java.util.Set pending;
}
