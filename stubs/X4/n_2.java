// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package X4;

public class n_2 {
    public n_2() { }
    public static <T> T a(java.lang.Class a0) { return null; }
}
