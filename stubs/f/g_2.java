// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package f;

public class g_2 {
    public g_2() { }
    public static java.lang.Object s;
}
