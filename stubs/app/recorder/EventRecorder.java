// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.recorder;

public class EventRecorder {
    public EventRecorder() { }
    public <T> T record(app.metrics.EventPayloadBuilder a0, app.metrics.EventListener a1) { return null; }
}
