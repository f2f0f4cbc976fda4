// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package builders;

public class TextBuilders {
    public TextBuilders() { }
    public static <T> T begin(java.lang.String a0, int a1, java.lang.String a2, int a3, java.lang.String a4) { return null; }
}
