// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class AdOverlayController {
    public AdOverlayController() { }
    public static <T> T openOverlay(android.content.Context a0, action.OpenActionRequest a1, java.lang.Object a2, action.ActionCallbackHolder a3) { return null; }
}
