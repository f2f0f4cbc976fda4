// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.tasks;

public class AsyncResult {
    public AsyncResult() { }
    public <T> T addListener(java.util.concurrent.Executor a0, app.callback.ResultCallbackWrapper a1) { return null; }
}
