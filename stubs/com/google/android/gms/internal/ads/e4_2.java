// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class e4_2 {
    public e4_2() { }
    public static <T> T Z() { return null; }
    public static <T> T J0(com.google.android.gms.internal.ads.e4_2 a0, long a1) { return null; }
    public static <T> T u0(byte[] a0, java.lang.Object a1) { return null; }
}
