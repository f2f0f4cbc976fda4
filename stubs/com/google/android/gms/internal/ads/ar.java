// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class ar {
    public ar() { }
    public ar(android.content.pm.ApplicationInfo a0, android.content.pm.PackageInfo a1, android.content.Context a2, com.google.android.gms.internal.ads.Nl a3) { }
}
