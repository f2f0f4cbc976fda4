// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package a1;

public class n_2 {
    public n_2() { }
    public l1.j q;
}
