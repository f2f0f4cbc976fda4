// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.dispatch;

public class ScreenInfo {
    public ScreenInfo() { }
    public java.util.List cutoutRects;
    public int widthDp;
    public int heightDp;
    public float density;
}
