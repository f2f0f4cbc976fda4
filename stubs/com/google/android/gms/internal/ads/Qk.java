// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Qk {
    public Qk() { }
    public Qk(java.util.concurrent.Executor a0, com.google.android.gms.internal.ads.mg a1, com.google.android.gms.internal.ads.hj a2, com.google.android.gms.internal.ads.Yf a3) { }
}
