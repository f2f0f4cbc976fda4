// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class EventSink {
    public EventSink() { }
    public <T> T limitParams(events.EventInfo a0, int a1) { return null; }
    public void mergeBundles(android.os.Bundle a0, android.os.Bundle a1) { }
}
