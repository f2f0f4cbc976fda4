// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class ut {
    public ut() { }
    public <T> T s(boolean a0) { return null; }
    public <T> T p() { return null; }
    public <T> T r(java.lang.Throwable a0) { return null; }
    public <T> T h(v2.A0_2 a0) { return null; }
    public <T> T q(java.lang.Object a0) { return null; }
    public <T> T J(java.lang.Object a0) { return null; }
}
