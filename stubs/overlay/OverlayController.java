// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package overlay;

public class OverlayController {
    public OverlayController() { }
    public com.google.android.gms.internal.ads.Fe webView;
    public android.app.Activity activity;
}
