// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Kq {
    public Kq() { }
    public Kq(com.google.android.gms.internal.ads.mE a0, com.google.android.gms.internal.ads.df a1, int a2) { }
    public Kq(java.lang.Object a0, com.google.android.gms.internal.ads.st a1, int a2) { }
}
