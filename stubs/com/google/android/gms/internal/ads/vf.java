// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class vf {
    public vf() { }
    public vf(com.google.android.gms.internal.ads.tf a0, com.google.android.gms.internal.ads.Qi a1, com.google.android.gms.internal.ads.Eh a2, com.google.android.gms.internal.ads.fn a3, com.google.android.gms.internal.ads.ls a4, com.google.android.gms.internal.ads.Xr a5) { }
}
