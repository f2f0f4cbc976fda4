// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class eo {
    public eo() { }
    public eo(android.content.Context a0, common.AuthSettings a1, com.google.android.gms.internal.ads.zs a2, com.google.android.gms.internal.ads.Fe a3) { }
}
