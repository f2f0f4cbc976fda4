// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package sheet;

public class EdgeToEdgeCallback extends com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback {
    public EdgeToEdgeCallback() { }
    public EdgeToEdgeCallback(java.lang.Object a0, views.WindowInsetsWrapper a1) { }
    public <T> T setWindow(java.lang.Object a0) { return null; }
    public void onStateChanged(android.view.View a0, int a1) { }
    public void onSlide(android.view.View a0, float a1) { }
}
