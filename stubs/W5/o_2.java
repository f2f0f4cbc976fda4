// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package W5;

public class o_2 {
    public o_2() { }
    public <T> T i(boolean a0) { return null; }
    public java.lang.Object c;
    public W5.m_2 o;
    public W5.o_2.AutoFetch k(java.net.HttpURLConnection a0) { return null; }
    public static class AutoFetch {
        public AutoFetch() { }
        public void c() { }
    }
    public static <T> T b(java.net.HttpURLConnection a0) { return null; }
    public static boolean d(java.lang.Integer a0) { return false; }
    public java.lang.Object n;
    public <T> T l(java.util.Date a0) { return null; }
    public <T> T h() { return null; }
    public static <T> T f(java.io.InputStream a0) { return null; }
    public <T> T g() { return null; }
}
