// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package W5;

public class m_2 {
    public m_2() { }
    public java.lang.Object b;
    public java.lang.Object a;
    public static java.lang.Object f;
    public <T> T g() { return null; }
    public <T> T f() { return null; }
}
