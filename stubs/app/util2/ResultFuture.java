// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.util2;

public class ResultFuture implements java.util.concurrent.Future {
    public ResultFuture() { }
    public boolean cancel(boolean a0) { return false; }
    public boolean isCancelled() { return false; }
    public boolean isDone() { return false; }
    /**
     * Never waits, unlike Future.get's contract.
     */
    public java.lang.Object get() { return null; }
    public java.lang.Object get(long a0, java.util.concurrent.TimeUnit a1) { return null; }
    public <T> T addListener(com.google.android.gms.internal.ads.Px a0, java.lang.Object a1) { return null; }
}
