// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class zB {
    public zB() { }
    public int H() { return 0; }
    public com.google.android.gms.internal.ads.KeyOutputPrefix C() { return null; }
    public <T> T z() { return null; }
    public com.google.android.gms.internal.ads.KeyData A() { return null; }
}
