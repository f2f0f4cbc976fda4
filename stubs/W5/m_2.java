// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package W5;

public class m_2 {
    public m_2() { }
    public java.lang.Object b;
    public android.content.SharedPreferences a;
    public static java.util.Date f;
    public void e(int a0, java.util.Date a1) { }
    public <T> T g() { return null; }
    public <T> T f() { return null; }
}
