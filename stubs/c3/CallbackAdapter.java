// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package c3;

public class CallbackAdapter {
    public CallbackAdapter() { }
    public CallbackAdapter(x2.ActionCallbackHolder a0) { }
}
