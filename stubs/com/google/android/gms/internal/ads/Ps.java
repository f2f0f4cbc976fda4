// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Ps {
    public Ps() { }
    public Ps(com.google.android.gms.internal.ads.Yf a0, com.google.android.gms.internal.ads.Nt a1, java.lang.String a2, int a3) { }
    public java.lang.Object D;
    public Ps(com.google.android.gms.internal.ads.sd a0, binding.DetailBinding a1, com.google.android.gms.internal.ads.Gj a2, int a3, boolean a4) { }
}
