// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package core;

public abstract class AppComponent {
    public Object app;
    public AppComponent(Object a0) { this.app = a0; }
    public void flush() { }
    public app.measurement.Settings getPreferences() { return null; }
    public app.measurement.MeasurementLogger getLogger() { return null; }
}
