// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package format;

public class Strings {
    public Strings() { }
    public static <T> T join(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
}
