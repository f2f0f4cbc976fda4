// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class O_2 {
    public O_2() { }
    public java.lang.Object a;
    public <T> T f(java.lang.String a0) { return null; }
    public java.lang.Object e;
    public java.lang.Object d;
    public java.lang.Object D;
    public java.lang.Object n;
}
