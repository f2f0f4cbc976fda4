// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package N4;

public class b_2 {
    public b_2() { }
    public static <T> T p(java.lang.Object a0) { return null; }
    public static void v(java.lang.String a0) { }
    public static void w(java.lang.String a0, java.lang.String a1) { }
    public static void n(c7.p_2 a0, java.lang.String a1, java.lang.String a2) { }
}
