// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.request;

public class SignalTransform {
    public SignalTransform() { }
    public SignalTransform(java.lang.Object a0, int a1, java.lang.Object a2) { }
}
