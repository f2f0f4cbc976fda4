// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Fe extends v2.WebViewDelegate {
    public Fe() { }
    public com.google.android.gms.internal.ads.zs r() { return null; }
    public com.google.android.gms.internal.ads.Bs o0() { return null; }
    public <T> T R0() { return null; }
    public android.content.Context getContext() { return null; }
    public <T> T l0() { return null; }
    public <T> T O() { return null; }
    public <T> T f() { return null; }
    public <T> T F0() { return null; }
    public <T> T d0() { return null; }
    public <T> T x0(java.lang.Object a0, boolean a1, boolean a2) { return null; }
    public <T> T D0(boolean a0, java.lang.Object a1, java.lang.String a2, boolean a3, boolean a4) { return null; }
    public <T> T T0(boolean a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3, boolean a4) { return null; }
    public <T> T c1(x2.OpenActionRequest a0, boolean a1, boolean a2) { return null; }
}
