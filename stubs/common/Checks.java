// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package common;

public class Checks {
    public Checks() { }
    public static void checkState(java.lang.String a0, boolean a1) { }
    public static void checkNotNull(java.lang.Object a0) { }
    public static void requireNonNull(java.lang.Object a0, java.lang.String a1) { }
}
