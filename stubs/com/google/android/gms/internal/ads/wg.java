// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class wg {
    public wg() { }
    public wg(android.content.Context a0, common.AuthSettings a1, com.google.android.gms.internal.ads.zs a2, com.google.android.gms.internal.ads.Is a3, int a4) { }
}
