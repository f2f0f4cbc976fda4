// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.metrics;

public class EventPayload {
    public EventPayload() { }
    public static <T> T newBuilder() { return null; }
    public static <T> T setExperiment(app.metrics.EventPayload a0, app.metrics.ExperimentPayload a1) { return null; }
    public static <T> T setClient(app.metrics.EventPayload a0, app.metrics.ClientPayload a1) { return null; }
    public static <T> T setError(app.metrics.EventPayload a0, app.metrics.ErrorPayload a1) { return null; }
}
