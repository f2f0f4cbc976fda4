// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Zz {
    public Zz() { }
    public Zz(java.lang.Object a0, com.google.android.gms.internal.ads.cC a1, int a2, com.google.android.gms.internal.ads.KeyOutputPrefix a3, java.lang.Object a4, java.lang.String a5) { }
}
