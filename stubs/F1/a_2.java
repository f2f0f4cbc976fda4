// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package F1;

public class a_2 {
    public a_2() { }
    public a_2(L1.c_2 a0, int a1) { }
    public java.lang.Object a(W1.c_2 a0) { return null; }
    public void i(java.lang.String a0, V1.e_2 a1) { }
}
