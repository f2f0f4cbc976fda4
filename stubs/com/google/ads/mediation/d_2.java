// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.ads.mediation;

public class d_2 extends com.google.android.gms.ads.FullScreenContentCallback {
    public d_2() { }
    public d_2(com.lanlaria.passwordmanager.MainActivity a0) { }
}
