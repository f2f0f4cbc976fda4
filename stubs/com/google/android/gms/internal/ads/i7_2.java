// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class i7_2 {
    public i7_2() { }
    public <T> T a(com.google.android.gms.internal.ads.g7_2 a0) { return null; }
    public <T> T a(java.lang.Object a0) { return null; }
}
