// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.experiment;

public class ExperimentEventSink extends app.experiment.ExperimentClient {
    public ExperimentEventSink() { }
    public <T> T logEvent(java.lang.String a0, java.lang.String a1, android.os.Bundle a2) { return null; }
}
