// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class No {
    public No() { }
    public No(com.google.android.gms.internal.ads.of a0, com.google.android.gms.internal.ads.sd a1, com.google.android.gms.internal.ads.Ps a2, com.google.android.gms.internal.ads.Rs a3, com.google.android.gms.internal.ads.kl a4) { }
}
