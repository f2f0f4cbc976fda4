// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class H_2 {
    public H_2() { }
    public static <T> T W(java.lang.String a0, boolean a1) { return null; }
    public static <T> T x(java.lang.Throwable a0, java.lang.Object a1) { return null; }
}
