// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class MeasurementContext {
    public MeasurementContext() { }
    public app.measurement.MeasurementApp app;
    public app.measurement.ProtoUtils manager;
    public static <T> T requireNonNull(app.measurement.ProtoUtils a0) { return null; }
    public app.measurement.EventDatabase database;
    public static <T> T requireNonNull(app.measurement.EventDatabase a0) { return null; }
    public app.measurement.ConfigHelper helper;
    public static <T> T requireNonNull(app.measurement.ConfigHelper a0) { return null; }
    public app.measurement.TaskRunner getTaskRunner() { return null; }
    public java.lang.String currentScreenName;
    public java.lang.Object currentScreen;
    public <T> T checkStarted() { return null; }
    public <T> T handleEvent(app.measurement.EventData a0) { return null; }
    public <T> T ensureInitialized() { return null; }
    public <T> T recordEvent(app.measurement.EventData a0) { return null; }
    public app.measurement.Settings settings() { return null; }
    public <T> T getClock() { return null; }
    public boolean sendBatch(java.lang.Object a0, long a1) { return false; }
    public boolean sendBatch(java.lang.String a0, int a1) { return false; }
    public <T> T cleanUp() { return null; }
    public <T> T handleUploadResult(java.lang.String a0, int a1, java.io.IOException a2, byte[] a3, java.util.Map a4) { return null; }
    public int componentCount;
    public int initializedComponents;
}
