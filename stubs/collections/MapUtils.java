// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package collections;

public class MapUtils {
    public MapUtils() { }
    public static <T> T toImmutableMap(java.util.Map a0) { return null; }
}
