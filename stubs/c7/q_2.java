// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package c7;

public class q_2 {
    public q_2() { }
    public <T> T size() { return null; }
    public <T> T i(int a0) { return null; }
    public <T> T u(java.lang.String a0) { return null; }
}
