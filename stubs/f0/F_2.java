// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package f0;

public class F_2 {
    public F_2() { }
    public f0.F_2.Flow H;
    public static java.lang.Object L;
    public static java.util.Set<java.lang.String> K;
    public java.io.File b() { return null; }
    public static class Flow {
        public Flow() { }
        public void f(java.lang.Object a0) { }
    }
}
