// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Zk {
    public Zk() { }
    public Zk(java.lang.String a0, com.google.android.gms.internal.ads.Wj a1, com.google.android.gms.internal.ads.ak a2, com.google.android.gms.internal.ads.Pl a3) { }
}
