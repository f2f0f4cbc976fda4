// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package l2;

public class i_2 {
    public i_2() { }
    public i_2(java.lang.String a0, java.lang.String a1) { }
    public java.lang.String a;
    public java.lang.String b;
}
