// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.text;

public class TextJoiner {
    public TextJoiner() { }
    public static java.lang.String join(int a0, int a1, java.lang.String a2, java.lang.String a3) { return null; }
}
