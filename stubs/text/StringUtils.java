// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package text;

public class StringUtils {
    public StringUtils() { }
    public static boolean isBlank(java.lang.CharSequence a0) { return false; }
}
