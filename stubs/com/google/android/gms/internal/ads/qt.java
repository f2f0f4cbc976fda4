// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class qt {
    public qt() { }
    public com.google.android.gms.internal.ads.U5_2 b(com.google.android.gms.internal.ads.nt a0, java.lang.Object a1) { return null; }
}
