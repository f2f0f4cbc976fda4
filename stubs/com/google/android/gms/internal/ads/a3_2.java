// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class a3_2 {
    public a3_2() { }
    public <T> T a() { return null; }
    public <T> T b() { return null; }
    public java.lang.Object d;
    public java.lang.String e;
}
