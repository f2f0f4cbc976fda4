// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class ServiceConfig {
    public ServiceConfig() { }
    public boolean isEnabled(java.lang.String a0, app.measurement.ConfigFlags a1) { return false; }
}
