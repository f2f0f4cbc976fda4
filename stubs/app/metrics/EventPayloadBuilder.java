// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.metrics;

public class EventPayloadBuilder {
    public EventPayloadBuilder() { }
    public <T> T ensureMutable() { return null; }
    public java.lang.Object instance;
}
