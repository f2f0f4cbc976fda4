// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package l2;

public class j {
    public j() { }
    public l2.a_2 E;
    public <T> T g(android.database.sqlite.SQLiteDatabase a0, e2.i_2 a1, int a2) { return null; }
    public static <T> T u(java.lang.Iterable a0) { return null; }
    public <T> T a() { return null; }
    public <T> T j(long a0, h2.c_2 a1, java.lang.String a2) { return null; }
    public <T> T g(android.database.sqlite.SQLiteDatabase a0, e2.i_2 a1, java.lang.Object a2) { return null; }
}
