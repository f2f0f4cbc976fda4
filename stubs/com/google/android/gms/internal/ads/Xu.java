// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Xu extends android.os.Handler {
    public Xu() { }
    public Xu(android.os.Looper a0, int a1, boolean a2) { }
    public Xu(android.os.Looper a0, int a1) { }
}
