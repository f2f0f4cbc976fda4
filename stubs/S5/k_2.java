// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package S5;

public class k_2 {
    public k_2() { }
    public <T> T a() { return null; }
}
