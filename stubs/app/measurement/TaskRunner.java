// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class TaskRunner {
    public TaskRunner() { }
    public void drain() { }
    public void verifyThread() { }
    public void execute(java.lang.Object a0) { }
    public void submit(java.lang.Object a0) { }
    public void record(long a0) { }
}
