// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.task;

public class TaskThread {
    public TaskThread() { }
    public TaskThread(int a0, java.lang.String a1) { }
    public <T> T start() { return null; }
}
