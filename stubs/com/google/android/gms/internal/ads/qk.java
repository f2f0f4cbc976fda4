// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class qk {
    public qk() { }
    public qk(com.google.android.gms.internal.ads.vl a0, com.google.android.gms.internal.ads.gl a1, com.google.android.gms.internal.ads.mg a2, com.google.android.gms.internal.ads.Lj a3) { }
}
