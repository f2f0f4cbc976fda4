// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class Settings {
    public Settings() { }
    public int getInt(java.lang.String a0, app.measurement.Flags a1) { return 0; }
    public app.measurement.TimeoutSetting sessionTimeout;
    public boolean getBoolean(java.lang.String a0, app.measurement.Flags a1) { return false; }
}
