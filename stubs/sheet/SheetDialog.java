// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package sheet;

public class SheetDialog {
    public SheetDialog() { }
    public sheet.EdgeToEdgeCallback edgeToEdgeCallback;
    public com.google.android.material.bottomsheet.BottomSheetBehavior behavior;
    public java.lang.Object sheetView;
    public <T> T getWindow() { return null; }
}
