// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class nr {
    public nr() { }
    public nr(com.google.android.gms.internal.ads.mE a0, int a1) { }
    public nr(com.google.android.gms.internal.ads.df a0, int a1) { }
    public nr(com.google.android.gms.internal.ads.Fr a0, int a1) { }
    public nr(java.lang.Object a0, int a1) { }
}
