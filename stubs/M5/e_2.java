// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package M5;

public class e_2 {
    public e_2() { }
    public <T> T j(java.lang.Object a0) { return null; }
}
