// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Yk {
    public Yk() { }
    public Yk(android.content.Context a0, com.google.android.gms.internal.ads.ak a1, com.google.android.gms.internal.ads.kk a2, com.google.android.gms.internal.ads.Wj a3) { }
}
