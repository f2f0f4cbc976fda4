// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package messages;

public class IntMessages {
    public IntMessages() { }
    public static <T> T withValue(int a0, java.lang.String a1) { return null; }
}
