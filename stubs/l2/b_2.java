// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package l2;

public class b_2 {
    public b_2() { }
    public long a;
    public e2.h_2 c;
    public java.lang.Object b;
    public b_2(long a0, java.lang.Object a1, e2.h_2 a2) { }
}
