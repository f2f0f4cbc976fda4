// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.perf;

public class SessionTracker {
    public SessionTracker() { }
    public static <T> T b(app.perf.SessionTracker a0, android.content.Context a1, app.perf.EventCallback a2) { return null; }
}
