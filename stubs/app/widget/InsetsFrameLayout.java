// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.widget;

public class InsetsFrameLayout extends android.widget.FrameLayout {
    public InsetsFrameLayout(android.content.Context a0) { super(a0); }
    public android.graphics.Rect insetsRect;
    public android.graphics.drawable.Drawable insetForeground;
}
