// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package results;

public class FontRequestClient {
    public FontRequestClient() { }
    public static <T> T failure(java.lang.Exception a0) { return null; }
}
