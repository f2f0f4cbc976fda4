// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package concurrent;

public class ExecutorPool implements java.util.concurrent.Executor {
    public ExecutorPool() { }
    public ExecutorPool(int a0) { }
    public void execute(java.lang.Runnable a0) { }
}
