// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class u4_2 extends com.google.android.gms.internal.measurement.r4_2 {
    public u4_2() { }
    public static com.google.android.gms.internal.measurement.u4_2 a;
    public <T> T a() { return null; }
}
