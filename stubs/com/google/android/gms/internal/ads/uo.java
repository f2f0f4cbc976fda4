// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class uo {
    public uo() { }
    public uo(int a0, android.content.Context a1, com.google.android.gms.internal.ads.vf a2) { }
    public uo(int a0, android.content.Context a1, com.google.android.gms.internal.ads.Bf a2) { }
    public uo(int a0, android.content.Context a1, com.google.android.gms.internal.ads.Ef a2) { }
}
