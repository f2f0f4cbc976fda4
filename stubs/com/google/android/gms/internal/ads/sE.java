// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class sE {
    public sE() { }
    public static int c;
    public sE(java.util.List a0, java.util.ArrayList a1) { }
    public sE(java.util.List a0, java.util.List a1) { }
}
