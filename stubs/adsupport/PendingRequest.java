// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package adsupport;

public class PendingRequest {
    public PendingRequest() { }
    public java.lang.String name;
    public java.lang.String value;
    public android.content.Context context;
}
