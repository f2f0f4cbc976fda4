// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public interface Bh {
    public default com.google.android.gms.internal.ads.Bh c(com.google.android.gms.internal.ads.ls source) { return null; }
    public default com.google.android.gms.internal.ads.Bh e(com.google.android.gms.internal.ads.Xr xr) { return null; }
    public default com.google.android.gms.internal.ads.vf d() { return null; }
    public default Object a(Class type) { return null; }
    public default java.lang.Object f(Class type) { return null; }
    public default java.lang.Object k(Class type) { return null; }
    public default void T() { }
    public default void N(java.lang.Object result) { }
    public default void R(int cause) { }
    public default void i(Object obj) { }
    public default void u(Throwable th) { }
    public default java.util.Set b(java.lang.Object qualified) { return null; }
    public default java.lang.Object g(java.lang.Object qualified) { return null; }
    public default Object h(java.lang.Object qualified) { return null; }
    public default java.lang.Object j(java.lang.Object qualified) { return null; }
}
