// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Op {
    public Op() { }
    public <T> T i(com.google.android.gms.internal.ads.Wg a0) { return null; }
    public <T> T a() { return null; }
}
