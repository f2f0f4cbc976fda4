// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class zB {
    public zB() { }
    public int H() { return 0; }
    public <T> T C() { return null; }
    public <T> T z() { return null; }
    public <T> T A() { return null; }
}
