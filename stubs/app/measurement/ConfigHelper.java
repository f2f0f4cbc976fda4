// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class ConfigHelper {
    public ConfigHelper() { }
    public java.lang.Object getFlagValue(java.lang.Object a0, app.measurement.Flags a1) { return null; }
    public java.lang.Object getFlagValueAlt(java.lang.Object a0, app.measurement.Flags a1) { return null; }
}
