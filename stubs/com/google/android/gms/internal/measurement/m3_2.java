// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class m3_2 extends com.google.android.gms.internal.measurement.j3_2 {
    public m3_2() { }
    public static com.google.android.gms.internal.measurement.m3_2 b;
    public <T> T a() { return null; }
}
