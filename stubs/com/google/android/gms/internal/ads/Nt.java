// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Nt {
    public Nt() { }
    public <T> T a(java.lang.String a0, java.lang.Object a1) { return null; }
}
