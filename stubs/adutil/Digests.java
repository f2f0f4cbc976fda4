// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package adutil;

public class Digests {
    public Digests() { }
    public static <T> T hash(java.lang.String a0, java.lang.String a1) { return null; }
}
