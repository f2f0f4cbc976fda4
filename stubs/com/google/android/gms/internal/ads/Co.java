// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Co {
    public Co() { }
    public Co(com.google.android.gms.internal.ads.qt a0, com.google.android.gms.internal.ads.Ux a1, com.google.android.gms.internal.ads.ip a2, com.google.android.gms.internal.ads.uo a3) { }
    public Co(com.google.android.gms.internal.ads.qt a0, com.google.android.gms.internal.ads.Ux a1, com.google.android.gms.internal.ads.ip a2, com.google.android.gms.internal.ads.Ao a3) { }
    public Co(android.content.Context a0, java.util.concurrent.Executor a1, com.google.android.gms.internal.ads.Bf a2, com.google.android.gms.internal.ads.ys a3) { }
    public Co(com.google.android.gms.internal.ads.qt a0, com.google.android.gms.internal.ads.Ux a1, com.google.android.gms.internal.ads.q7_2 a2, com.google.android.gms.internal.ads.fn a3) { }
}
