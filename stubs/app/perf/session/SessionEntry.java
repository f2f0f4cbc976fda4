// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.perf.session;

public class SessionEntry {
    public SessionEntry() { }
    public static java.lang.Object[] toProtoArray(java.util.List a0) { return null; }
}
