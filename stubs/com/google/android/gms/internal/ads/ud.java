// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class ud {
    public ud() { }
    public <T> T c(com.google.android.gms.internal.ads.zzapq a0) { return null; }
    public <T> T c(com.google.android.gms.internal.ads.zzbnd a0) { return null; }
}
