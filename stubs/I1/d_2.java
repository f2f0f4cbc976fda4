// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package I1;

public class d_2 extends c7.A_2 {
    public d_2() { }
    public I1.PipedStream q;
}
