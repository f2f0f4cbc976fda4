// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package c7;

public class p_2 {
    public p_2() { }
    public <T> T c(java.lang.String a0) { return null; }
}
