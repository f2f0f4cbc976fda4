// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package U2;

public class e_2 {
    public e_2() { }
    public boolean a() { return false; }
    public boolean g() { return false; }
    public void l() { }
    public void n() { }
}
