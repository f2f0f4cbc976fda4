// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package runtime;

public class AppRuntime {
    public AppRuntime() { }
    public static runtime.AppRuntime instance;
    public runtime.AppRuntime.Reporter reporter;
    public config.SdkManager sdkManager;
    public runtime.AppRuntime.Reporter errorReporter;
    public app.measurement.AdOverlayController overlayController;
    public launcher.AdActivityLauncher activityLauncher;
    public static class Reporter {
        public Reporter() { }
        public void report(java.lang.String a0, java.lang.Throwable a1) { }
    }
}
