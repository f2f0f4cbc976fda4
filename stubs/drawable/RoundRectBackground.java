// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package drawable;

public class RoundRectBackground {
    public RoundRectBackground() { }
    public float elevation;
    public float radius;
    public boolean compatPadding;
    public boolean preventCornerOverlap;
    public void updatePadding(android.graphics.Rect a0) { }
    public void invalidateSelf() { }
}
