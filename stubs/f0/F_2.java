// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package f0;

public class F_2 {
    public F_2() { }
    public java.lang.Object H;
    public static f0.F_2 L;
    public <T> T b() { return null; }
    public static class K {
        public K() { }
    }
}
