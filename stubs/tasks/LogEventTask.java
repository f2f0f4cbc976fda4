// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package tasks;

public class LogEventTask {
    public LogEventTask() { }
    public LogEventTask(app.measurement.EventForwarder a0, java.lang.String a1, java.lang.String a2, android.os.Bundle a3) { }
}
