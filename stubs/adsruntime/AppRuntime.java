// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package adsruntime;

public class AppRuntime {
    public AppRuntime() { }
    public static adsruntime.AppRuntime instance;
    public java.lang.Object clock;
}
