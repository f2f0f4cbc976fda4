// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package s3;

public class g_2 {
    public g_2() { }
    public boolean j() { return false; }
    public java.lang.Exception g() { return null; }
    public java.lang.Object h() { return null; }
}
