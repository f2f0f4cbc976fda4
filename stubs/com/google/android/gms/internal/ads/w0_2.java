// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class w0_2 {
    public w0_2() { }
    public java.lang.String m;
    public java.lang.String a;
    public java.lang.Object e;
    public java.lang.Object d;
    public java.lang.Object E;
    public java.lang.Object o;
    public w0_2(com.google.android.gms.internal.ads.O_2 a0) { }
}
