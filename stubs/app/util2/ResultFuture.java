// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.util2;

public class ResultFuture {
    public ResultFuture() { }
    public <T> T cancel(boolean a0) { return null; }
    public <T> T addListener(com.google.android.gms.internal.ads.Px a0, java.lang.Object a1) { return null; }
}
