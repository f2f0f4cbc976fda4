// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package c7;

public class D_2 {
    public D_2() { }
    public c7.q_2 G;
    public int E;
    public c7.ResponseBody H;
}
