// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class U5_2 {
    public U5_2() { }
    public java.lang.Object s;
    public java.lang.Object E;
    public java.lang.Object D;
}
