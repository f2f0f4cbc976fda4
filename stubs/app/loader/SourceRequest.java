// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.loader;

public class SourceRequest {
    public SourceRequest() { }
    public java.lang.Object fetch(trigger.TriggerSource a0) { return null; }
}
