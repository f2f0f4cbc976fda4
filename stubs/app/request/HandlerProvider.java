// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.request;

public class HandlerProvider extends com.google.android.gms.internal.ads.rE {
    public HandlerProvider() { }
    public java.lang.Object source;
}
