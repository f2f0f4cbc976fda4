// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package R2;

public class b_2 {
    public b_2() { }
    public static R2.b_2 CREATOR;
}
