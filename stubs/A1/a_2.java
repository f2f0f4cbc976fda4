// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package A1;

public class a_2 {
    public a_2() { }
    public <T> T a(java.lang.String a0, java.lang.String a1) { return null; }
    public e2.h_2 b() { return null; }
}
