// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.view;

public class WindowInsetsWrapper {
    public WindowInsetsWrapper() { }
    public app.view.WindowInsetsWrapper.Impl impl;
    public int getSystemWindowInsetLeft() { return 0; }
    public int getSystemWindowInsetTop() { return 0; }
    public int getSystemWindowInsetRight() { return 0; }
    public int getSystemWindowInsetBottom() { return 0; }
    public static class Impl {
        public Impl() { }
        public boolean isConsumed() { return false; }
        public app.graphics.InsetValues getSystemWindowInsets() { return null; }
        public app.view.WindowInsetsWrapper consumeSystemWindowInsets() { return null; }
    }
}
