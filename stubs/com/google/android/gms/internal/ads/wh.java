// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class wh {
    public wh() { }
    public wh(com.google.android.gms.internal.ads.ai a0, com.google.android.gms.internal.ads.zs a1, java.util.concurrent.ScheduledExecutorService a2, com.google.android.gms.internal.ads.sd a3, java.lang.String a4) { }
}
