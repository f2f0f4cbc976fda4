// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package v2;

public class FlagHolder {
    public FlagHolder() { }
    public static v2.FlagHolder instance;
    public com.google.android.gms.internal.ads.i7_2 flags;
    public static v2.FlagHolder d;
    public com.google.android.gms.internal.ads.i7_2 c;
}
