// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class ScreenReporter extends app.measurement.AnalyticsTask {
    public ScreenReporter() { super(null); }
    public app.measurement.ScreenReporter getEventManager() { return null; }
    public <T> T logScreenView(app.measurement.ScreenEvent a0, app.measurement.ScreenEvent a1, long a2, boolean a3, android.os.Bundle a4) { return null; }
    public java.lang.Object pendingTask;
    public android.os.Bundle buildEvent(java.lang.String a0, android.os.Bundle a1, java.lang.Object a2, boolean a3) { return null; }
}
