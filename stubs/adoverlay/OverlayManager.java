// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package adoverlay;

public class OverlayManager {
    public OverlayManager() { }
    public java.lang.Object currentId;
    public <T> T dispatchEvent(java.lang.String a0, java.util.HashMap a1) { return null; }
    public java.lang.Object pending;
    public java.lang.Object open;
}
