// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class yt {
    public yt() { }
    public <T> T a(com.google.android.gms.internal.ads.ut a0) { return null; }
    public <T> T h() { return null; }
    public <T> T c(v2.A0_2 a0) { return null; }
    public <T> T g(java.lang.Object a0) { return null; }
    public <T> T e(java.lang.Object a0) { return null; }
}
