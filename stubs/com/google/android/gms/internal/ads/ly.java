// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class ly {
    public ly() { }
    public ly(java.lang.String a0, int a1) { }
    public static com.google.android.gms.internal.ads.ly L;
}
