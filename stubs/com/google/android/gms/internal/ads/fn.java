// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class fn {
    public fn() { }
    public fn(client.GroupIdProvider a0, int a1) { }
    public fn(com.google.android.gms.internal.ads.Bf a0, int a1) { }
}
