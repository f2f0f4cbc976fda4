// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class I_2 {
    public I_2() { }
    public static <T> T E(java.lang.Object a0, java.lang.String a1, java.lang.Throwable a2) { return null; }
}
