// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class w7 {
    public w7() { }
    public w7(com.google.android.gms.internal.ads.xj a0, java.lang.Object a1, com.google.android.gms.internal.ads.pE a2, int a3) { }
}
