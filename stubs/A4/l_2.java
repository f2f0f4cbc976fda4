// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package A4;

public class l_2 {
    public l_2() { }
    public java.lang.String e(android.content.Context a0) { return null; }
}
