// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package k2;

public class i_2 {
    public i_2() { }
    public java.lang.Object c;
    public java.lang.Object i;
}
