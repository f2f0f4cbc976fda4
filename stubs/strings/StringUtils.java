// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package strings;

public class StringUtils {
    public StringUtils() { }
    public static <T> T startsWith(java.lang.String a0, java.lang.String a1, boolean a2) { return null; }
}
