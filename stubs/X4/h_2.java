// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package X4;

public class h_2 {
    public h_2() { }
    public int c;
    public int b;
    public X4.n_2 a;
}
