// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.common;

public class ComparisonUtils {
    public ComparisonUtils() { }
    public <T> T onFailed(java.lang.Throwable a0) { return null; }
}
