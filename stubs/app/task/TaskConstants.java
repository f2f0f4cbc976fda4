// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.task;

public class TaskConstants {
    public TaskConstants() { }
    public static java.lang.String[] values;
}
