// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package v2;

public class E0_2 {
    public E0_2() { }
    public static <T> T Z3(android.os.IBinder a0) { return null; }
}
