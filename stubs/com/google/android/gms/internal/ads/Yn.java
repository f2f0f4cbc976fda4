// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Yn {
    public Yn() { }
    public Yn(android.content.Context a0, com.google.android.gms.internal.ads.Tn a1, common.ServiceHelper a2, com.google.android.gms.internal.ads.Pl a3) { }
}
