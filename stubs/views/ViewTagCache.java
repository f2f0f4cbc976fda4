// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package views;

public class ViewTagCache {
    public ViewTagCache() { }
    public static java.util.WeakHashMap cache;
}
