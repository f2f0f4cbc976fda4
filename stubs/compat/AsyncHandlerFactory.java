// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package compat;

public class AsyncHandlerFactory {
    public AsyncHandlerFactory() { }
    public static <T> T createAsync(android.os.Looper a0) { return null; }
}
