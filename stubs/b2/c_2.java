// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package b2;

public class c_2 {
    public c_2() { }
    public static b2.c_2[] values() { return new b2.c_2[0]; }
}
