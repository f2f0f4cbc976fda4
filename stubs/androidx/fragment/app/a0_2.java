// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package androidx.fragment.app;

public class a0_2 {
    public a0_2() { }
    public boolean M() { return false; }
    public <T> T D(java.lang.String a0) { return null; }
    public boolean z(boolean a0) { return false; }
    public void E() { }
}
