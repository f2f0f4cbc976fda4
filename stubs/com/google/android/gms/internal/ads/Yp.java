// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Yp {
    public Yp() { }
    public Yp(com.google.android.gms.internal.ads.sd a0, int a1, java.lang.String a2) { }
}
