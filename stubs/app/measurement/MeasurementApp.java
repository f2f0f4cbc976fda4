// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class MeasurementApp extends app.measurement.MeasurementContext {
    public MeasurementApp() { }
    public app.measurement.TaskRunner taskRunner;
    public app.measurement.EventSender eventSender;
    public app.measurement.ScreenReporter screenReporter;
    public app.measurement.AppConfig appConfig;
    public java.util.concurrent.atomic.AtomicInteger initializedCount;
    public app.measurement.MeasurementLogger logger;
    public static <T> T requireNonNull(app.measurement.MeasurementLogger a0) { return null; }
    public int componentCount;
    public app.measurement.Settings settings;
    public app.measurement.AppConfig getContext() { return null; }
    public app.measurement.TaskRunner getExecutor() { return null; }
    public app.measurement.TaskRunner getTimeTracker() { return null; }
    public static <T> T requireReady(java.lang.Object a0) { return null; }
    public static <T> T requireInitialized(java.lang.Object a0) { return null; }
    public int initializerCount;
}
