// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class yn {
    public yn() { }
    public yn(android.content.Context a0, com.google.android.gms.internal.ads.qf a1, com.google.android.gms.internal.ads.pf a2, com.google.android.gms.internal.ads.fn a3, com.google.android.gms.internal.ads.sd a4, com.google.android.gms.internal.ads.aa a5) { }
}
