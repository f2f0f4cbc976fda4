// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Z_2 {
    public Z_2() { }
    public <T> T c(com.google.android.gms.internal.ads.w0_2 a0) { return null; }
}
