// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class LogChannel {
    public LogChannel() { }
    public void log(Object... a0) { }
    public void logPair(java.lang.Object... a0) { }
}
