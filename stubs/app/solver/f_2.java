// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.solver;

public class f_2 {
    public f_2() { }
    public int s;
}
