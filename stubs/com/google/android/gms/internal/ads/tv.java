// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class tv {
    public tv() { }
    public static <T> T m(com.google.android.gms.internal.ads.mE a0, java.lang.String a1) { return null; }
    public static <T> T F(com.google.android.gms.internal.ads.sd a0) { return null; }
    public static <T> T M(java.lang.Class a0, com.google.android.gms.internal.ads.Qi a1) { return null; }
    public static <T> T M(java.lang.Class a0, com.google.android.gms.internal.ads.Eh a1) { return null; }
    public static <T> T F(java.lang.String a0) { return null; }
    public static <T> T F(com.google.android.gms.internal.ads.O8 a0) { return null; }
    public static <T> T F(com.google.android.gms.internal.ads.gl a0) { return null; }
    public static <T> T F(com.google.android.gms.internal.ads.Lj a0) { return null; }
}
