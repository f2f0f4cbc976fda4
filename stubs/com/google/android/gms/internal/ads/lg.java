// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class lg {
    public lg() { }
    public lg(com.google.android.gms.internal.ads.df a0, com.google.android.gms.internal.ads.mE a1, com.google.android.gms.internal.ads.Gr a2, com.google.android.gms.internal.ads.Hr a3, com.google.android.gms.internal.ads.Jr a4, int a5) { }
    public lg(com.google.android.gms.internal.ads.Gr a0, com.google.android.gms.internal.ads.df a1, com.google.android.gms.internal.ads.mE a2, com.google.android.gms.internal.ads.mE a3, com.google.android.gms.internal.ads.Fr a4, int a5) { }
    public lg(com.google.android.gms.internal.ads.mE a0, com.google.android.gms.internal.ads.Ir a1, com.google.android.gms.internal.ads.Jr a2, com.google.android.gms.internal.ads.Fr a3, com.google.android.gms.internal.ads.mE a4, int a5) { }
}
