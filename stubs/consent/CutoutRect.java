// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package consent;

public class CutoutRect {
    public CutoutRect() { }
    public java.lang.Object left;
    public java.lang.Object right;
    public java.lang.Object top;
    public java.lang.Object bottom;
}
