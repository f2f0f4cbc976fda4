// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Po {
    public Po() { }
    public <T> T b(com.google.android.gms.internal.ads.zs a0) { return null; }
    public <T> T a() { return null; }
    public <T> T c(com.google.android.gms.internal.ads.ap a0, com.google.android.gms.internal.ads.zs a1) { return null; }
}
