// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package k7;

public class FontRequestClient {
    public FontRequestClient() { }
    public static boolean Y(java.lang.String a0) { return false; }
}
