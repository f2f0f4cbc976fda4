// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package e2;

public class HandlerCallback {
    public HandlerCallback() { }
    public HandlerCallback(app.core.ActionHandler a0, int a1) { }
}
