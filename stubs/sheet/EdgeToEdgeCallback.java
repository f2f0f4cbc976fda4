// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package sheet;

public class EdgeToEdgeCallback {
    public EdgeToEdgeCallback() { }
    public EdgeToEdgeCallback(java.lang.Object a0, views.WindowInsetsWrapper a1) { }
    public <T> T setWindow(java.lang.Object a0) { return null; }
}
