// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.util2;

public class b_2 {
    public b_2() { }
    public static boolean v(java.lang.Object a0, java.lang.Object a1) { return false; }
}
