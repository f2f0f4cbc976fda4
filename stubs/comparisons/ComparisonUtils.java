// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package comparisons;

public class ComparisonUtils {
    public ComparisonUtils() { }
    public static long coerceIn(long a0, long a1, long a2) { return 0L; }
}
