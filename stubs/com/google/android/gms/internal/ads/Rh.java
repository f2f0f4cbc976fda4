// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Rh {
    public Rh() { }
    public <T> T i(v2.A0_2 a0) { return null; }
}
