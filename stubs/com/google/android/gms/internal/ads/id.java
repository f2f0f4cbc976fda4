// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class id {
    public id() { }
    public java.lang.String e;
    public long f;
    public id(java.lang.String a0, long a1) { }
}
