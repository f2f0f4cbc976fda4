// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package database;

public class DatabaseBuilder {
    public DatabaseBuilder() { }
    public DatabaseBuilder(android.content.Context a0, java.lang.Class a1, java.lang.String a2) { }
}
