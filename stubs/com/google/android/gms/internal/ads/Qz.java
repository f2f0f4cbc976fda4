// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Qz {
    public Qz() { }
    public static com.google.android.gms.internal.ads.cC a(java.lang.Object a0) { return null; }
    public static com.google.android.gms.internal.ads.cC b(java.lang.Object a0) { return null; }
}
