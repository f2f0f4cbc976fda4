// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package q;

public class a_2 {
    public a_2() { }
    public static q.a_2 x() { return null; }
    public q.a_2.Holder a;
    public static class Holder {
        public java.util.concurrent.Executor b;
    }
}
