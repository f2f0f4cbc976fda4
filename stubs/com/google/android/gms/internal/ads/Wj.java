// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Wj {
    public Wj() { }
    public <T> T u(android.view.View a0, com.google.android.gms.internal.ads.fo a1) { return null; }
}
