// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.fontclient;

public class FontRequestClient {
    public FontRequestClient() { }
    public static <T> T create(java.lang.Object a0) { return null; }
}
