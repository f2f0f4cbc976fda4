// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class lt {
    public lt() { }
    public <T> T a(com.google.android.gms.internal.ads.Px a0, com.google.android.gms.internal.ads.sd a1) { return null; }
}
