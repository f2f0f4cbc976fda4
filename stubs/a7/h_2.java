// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package a7;

public class h_2 {
    public h_2() { }
    public <T> T b() { return null; }
}
