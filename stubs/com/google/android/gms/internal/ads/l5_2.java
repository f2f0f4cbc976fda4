// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class l5_2 {
    public l5_2() { }
    public static <T> T c(android.os.Parcel a0, com.google.android.gms.internal.ads.Iu a1) { return null; }
    public static <T> T a(android.os.Parcel a0, com.google.android.gms.internal.ads.Ju a1) { return null; }
}
