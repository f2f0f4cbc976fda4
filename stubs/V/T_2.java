// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package V;

public class T_2 {
    public T_2() { }
    public static java.util.WeakHashMap a;
}
