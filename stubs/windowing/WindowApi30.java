// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package windowing;

public class WindowApi30 {
    public WindowApi30() { }
    public static <T> T setDecorFitsSystemWindows(android.view.Window a0, boolean a1) { return null; }
}
