// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Eb {
    public Eb() { }
    public Eb(android.content.Context a0, java.lang.Object a1) { }
    public void b(java.lang.Object a0) { }
}
