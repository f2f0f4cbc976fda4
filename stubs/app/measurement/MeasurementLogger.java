// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class MeasurementLogger {
    public MeasurementLogger() { }
    public app.measurement.LogChannel error;
    public static <T> T logTag(java.lang.String a0) { return null; }
    public app.measurement.LogChannel info;
    public app.measurement.LogChannel debug;
    public app.measurement.LogChannel warn;
}
