// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.fontload;

public class FontRequestResultHandler {
    public FontRequestResultHandler() { }
    public <T> T load(app.fontload.FontRequestCallback a0) { return null; }
}
