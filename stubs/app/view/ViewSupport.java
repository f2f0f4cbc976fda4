// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.view;

public class ViewSupport {
    public ViewSupport() { }
    public static java.util.WeakHashMap viewMap;
    public static void dispatchApplyWindowInsets(android.view.View a0, app.view.WindowInsetsWrapper a1) { }
}
