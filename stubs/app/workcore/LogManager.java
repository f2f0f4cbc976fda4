// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.workcore;

public class LogManager {
    public LogManager() { }
    public static app.workcore.LogManager get() { return null; }
    public void debug(java.lang.String a0, java.lang.String a1) { }
}
