// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class d4_2 extends com.google.android.gms.internal.measurement.e4_2 {
    public d4_2() { }
    public static com.google.android.gms.internal.measurement.d4_2 b;
    public <T> T a() { return null; }
}
