// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package format;

public class Messages {
    public Messages() { }
    public static <T> T joinTwo(int a0, int a1, java.lang.String a2, java.lang.String a3) { return null; }
}
