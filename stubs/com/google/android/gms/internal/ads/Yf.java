// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Yf {
    public Yf() { }
    public static boolean b(java.lang.String a0) { return false; }
    public com.google.android.gms.internal.ads.YfD d;
    public java.util.concurrent.ScheduledExecutorService g;
    public java.lang.Object e;
    public app.util2.ResultFuture c(java.lang.String a0, java.lang.Object a1, java.util.Random a2) { return null; }
}
