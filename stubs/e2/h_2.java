// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package e2;

public class h_2 {
    public h_2() { }
    public A1.a_2 c() { return null; }
}
