// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package params;

public class RequestParams {
    public RequestParams() { }
    public com.google.android.gms.internal.ads.c0_2 debugSettings;
}
