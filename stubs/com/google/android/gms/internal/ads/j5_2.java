// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class j5_2 {
    public j5_2() { }
    public j5_2(android.os.IBinder a0, java.lang.String a1, int a2) { }
}
