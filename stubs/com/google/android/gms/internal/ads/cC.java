// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class cC {
    public cC() { }
    public static com.google.android.gms.internal.ads.cC a(byte[] a0) { return null; }
    public byte[] b() { return null; }
}
