// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package e2;

public class i_2 {
    public i_2() { }
    public java.lang.Object c;
    public <T> T b(b2.c_2 a0) { return null; }
}
