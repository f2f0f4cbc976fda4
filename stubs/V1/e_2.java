// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package V1;

public class e_2 {
    public e_2() { }
    public void j(java.lang.String a0) { }
}
