// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class zt {
    public zt() { }
    public <T> T b(com.google.android.gms.internal.ads.wt a0) { return null; }
}
