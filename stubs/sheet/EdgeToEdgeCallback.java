// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package sheet;

public class EdgeToEdgeCallback {
    public EdgeToEdgeCallback() { }
    public <T> T setWindow(java.lang.Object a0) { return null; }
}
