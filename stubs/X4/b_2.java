// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package X4;

public class b_2 {
    public b_2() { }
    public m2.a_2 f;
    public java.lang.Object c;
    public java.util.Set g;
}
