// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package layout;

public class BoundsCallback {
    public BoundsCallback() { }
    public <T> T getParentStart() { return null; }
    public <T> T getParentEnd() { return null; }
    public <T> T getChildAt(int a0) { return null; }
    public <T> T getChildStart(android.view.View a0) { return null; }
    public <T> T getChildEnd(android.view.View a0) { return null; }
}
