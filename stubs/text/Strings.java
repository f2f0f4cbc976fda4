// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package text;

public class Strings {
    public Strings() { }
    public static java.lang.String concat(int a0, java.lang.String a1) { return null; }
}
