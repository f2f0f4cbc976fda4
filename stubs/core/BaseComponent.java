// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package core;

public abstract class BaseComponent {
    public Object host;
    public BaseComponent(Object a0) { this.host = a0; }
    public app.measurement.MeasurementLogger getLogger() { return null; }
}
