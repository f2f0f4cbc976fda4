// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.callback;

public class ResultCallbackWrapper {
    public ResultCallbackWrapper() { }
    public ResultCallbackWrapper(app.tasks.ResultSource a0, int a1) { }
}
