// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.auth;

public class b_2 {
    public b_2() { }
    public boolean p2(int code, android.os.Parcel data, android.os.Parcel reply) { return false; }
    public b_2(java.lang.String a0, int a1) { }
}
