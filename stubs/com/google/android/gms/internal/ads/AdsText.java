// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class AdsText {
    public AdsText() { }
    public static <T> T concat(java.lang.Object a0, java.lang.String a1, java.lang.String a2) { return null; }
}
