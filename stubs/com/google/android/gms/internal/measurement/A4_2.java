// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class A4_2 extends com.google.android.gms.internal.measurement.x4_2 {
    public A4_2() { }
    public static com.google.android.gms.internal.measurement.A4_2 d;
    public <T> T a() { return null; }
}
