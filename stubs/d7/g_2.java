// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package d7;

public class g_2 {
    public g_2() { }
    public static <T> T a(int a0, int a1, int a2) { return null; }
}
