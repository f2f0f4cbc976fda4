// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class Flags {
    public Flags() { }
    public static app.measurement.Flags BATCHING_ENABLED;
    public static app.measurement.Flags BATCH_BY_TIME_ENABLED;
    public static app.measurement.Flags MAX_BATCH_COUNT;
    public static app.measurement.Flags BATCH_TIME_WINDOW;
    public static app.measurement.Flags MAX_BATCH_SIZE;
    public static app.measurement.Flags CLEANUP_ENABLED;
    public static java.util.List all;
    public static app.measurement.Flags EVENT_BATCH_LIMIT;
    public static app.measurement.Flags EMPTY_PARAMS_DELETE_ENABLED;
    public static app.measurement.Flags EMPTY_PARAMS_SKIP_ENABLED;
    public static app.measurement.Flags FLAG_A;
    public static app.measurement.Flags FLAG_B;
    public <T> T get(java.lang.Object a0) { return null; }
}
