// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.request;

public class RequestCallable implements java.util.concurrent.Callable<java.lang.Object> {
    public RequestCallable() { }
    public RequestCallable(app.async.AsyncWorker a0) { }
    public java.lang.Object call() { return null; }
}
