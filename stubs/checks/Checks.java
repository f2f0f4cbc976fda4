// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package checks;

public class Checks {
    public Checks() { }
    public static <T> T checkNotNull(app.measurement.MeasurementHost a0) { return null; }
    public static <T> T checkNotEmpty(java.lang.String a0) { return null; }
    public static <T> T checkNotNull(app.measurement.EventData a0) { return null; }
    public static <T> T checkNotEmpty(java.lang.Object a0) { return null; }
}
