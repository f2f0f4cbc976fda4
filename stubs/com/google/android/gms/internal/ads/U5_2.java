// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class U5_2 {
    public U5_2() { }
    public java.lang.Object s;
    public java.lang.Object E;
    public java.lang.Object D;
    public com.google.android.gms.internal.ads.U5_2 w(int a0, java.util.concurrent.TimeUnit a1) { return null; }
    public <T> T e() { return null; }
    public <T> T r(app.request.SignalTransform a0) { return null; }
}
