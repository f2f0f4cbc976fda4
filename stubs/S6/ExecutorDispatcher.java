// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package S6;

public class ExecutorDispatcher {
    public ExecutorDispatcher() { }
    public ExecutorDispatcher(java.util.concurrent.Executor a0) { }
}
