// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class xj {
    public xj() { }
    public xj(adsconfig.AlertDialogBuilder a0, int a1) { }
    public xj(S.AlertDialogBuilder a0, int a1) { }
}
