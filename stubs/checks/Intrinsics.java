// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package checks;

public class Intrinsics {
    public Intrinsics() { }
    public static <T> T checkNotNull(java.lang.String a0, java.lang.String a1) { return null; }
}
