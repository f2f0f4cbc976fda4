// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.dispatch;

public class DatabaseAccessor {
    public DatabaseAccessor() { }
    public DatabaseAccessor(java.lang.Object a0, int a1) { }
}
