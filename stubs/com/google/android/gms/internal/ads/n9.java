// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class n9 {
    public n9() { }
    public <T> T g(boolean a0) { return null; }
    public static <T> T a(java.util.Map a0) { return null; }
    public com.google.android.gms.internal.ads.Tn F;
    public <T> T i(int a0) { return null; }
    public x2.ActionCallbackHolder H;
    public <T> T f(v2.WebViewDelegate a0, java.util.Map a1, boolean a2, java.lang.String a3, boolean a4, boolean a5) { return null; }
    public static <T> T c(java.lang.Object a0, java.lang.Object a1, android.net.Uri a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5) { return null; }
    public boolean h(v2.WebViewDelegate a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3) { return false; }
    public static <T> T d(java.lang.Object a0) { return null; }
}
