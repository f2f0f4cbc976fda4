// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class p2_2 {
    public p2_2() { }
    public p2_2(int a0) { }
    public static <T> T f(android.content.ContentResolver a0, java.lang.String[] a1, com.google.android.gms.internal.measurement.p2_2 a2) { return null; }
    public static <T> T e(android.content.ContentResolver a0, java.lang.String a1) { return null; }
}
