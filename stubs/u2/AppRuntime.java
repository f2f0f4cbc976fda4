// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package u2;

public class AppRuntime {
    public AppRuntime() { }
    public static u2.AppRuntime instance;
    public java.lang.Object clock;
    public u2.SdkState sdkState;
}
