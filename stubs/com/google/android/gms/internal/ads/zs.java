// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class zs {
    public zs() { }
    public boolean i0;
    public zs(android.util.JsonReader a0) { }
    public boolean v0;
    public boolean S;
    public java.lang.Object d0;
}
