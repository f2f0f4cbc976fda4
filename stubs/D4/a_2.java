// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package D4;

public class a_2 {
    public a_2() { }
    public static java.util.logging.Logger a;
    public static java.util.concurrent.atomic.AtomicBoolean b;
}
