// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package O5;

public class h_2 {
    public h_2() { }
    public static <T> T c(M5.e_2 a0) { return null; }
}
