// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Ku {
    public Ku() { }
    public <T> T p2() { return null; }
    public <T> T P3(android.os.Parcel a0, int a1) { return null; }
}
