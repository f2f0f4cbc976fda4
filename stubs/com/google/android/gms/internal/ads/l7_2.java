// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class l7_2 {
    public l7_2() { }
    public java.lang.Object H;
    public <T> T i(com.google.android.gms.internal.ads.zs a0) { return null; }
    public l7_2(int a0) { }
    public java.lang.Object D;
    public java.util.List J;
    public java.lang.Object E;
    public java.lang.Object s;
    public java.lang.Object F;
    public java.lang.Object q;
    public java.lang.Object G;
    public java.lang.Object I;
}
