// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class gj {
    public gj() { }
    public gj(com.google.android.gms.internal.ads.wg a0, java.lang.Object a1) { }
    public gj(app.request.RequestPayload a0, com.google.android.gms.internal.ads.sd a1) { }
}
