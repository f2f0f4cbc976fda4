// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package d7;

public class d_2 extends c7.A_2 {
    public d_2() { }
    public d_2(java.lang.Object a0, int a1, byte[] a2, int a3) { }
}
