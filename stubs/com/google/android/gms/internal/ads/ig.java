// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class ig {
    public ig() { }
    public ig(android.content.Context a0, com.google.android.gms.internal.ads.p5_2 a1) { }
}
