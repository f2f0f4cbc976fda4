// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class lk extends com.google.android.gms.internal.ads.rE {
    public lk() { }
}
