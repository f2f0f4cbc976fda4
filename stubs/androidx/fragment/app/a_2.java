// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package androidx.fragment.app;

public class a_2 {
    public a_2() { }
    public a_2(androidx.fragment.app.a0_2 a0) { }
    public void e(int a0, java.lang.Object a1, java.lang.String a2, int a3) { }
    public int d(boolean a0) { return 0; }
}
