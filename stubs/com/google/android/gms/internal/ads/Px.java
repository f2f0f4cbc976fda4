// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Px {
    public Px() { }
    public Px(app.util2.ResultFuture a0, int a1, com.google.android.gms.internal.ads.Ps a2) { }
    public Px(com.google.android.gms.internal.ads.lt a0, int a1, callbacks.UpdateCallback a2) { }
}
