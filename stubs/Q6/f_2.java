// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package Q6;

public class f_2 {
    public f_2() { }
    public java.lang.Object i(int a0) { return null; }
}
