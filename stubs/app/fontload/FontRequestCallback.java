// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.fontload;

public class FontRequestCallback {
    public FontRequestCallback() { }
    public FontRequestCallback(app.common.ComparisonUtils a0, java.util.concurrent.ThreadPoolExecutor a1) { }
}
