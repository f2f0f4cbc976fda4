// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Dr {
    public Dr() { }
    public Dr(com.google.android.gms.internal.ads.Fr a0, com.google.android.gms.internal.ads.mE a1, com.google.android.gms.internal.ads.mE a2, int a3) { }
}
