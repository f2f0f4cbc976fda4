// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class X3_2 extends com.google.android.gms.internal.measurement.Y3_2 {
    public X3_2() { }
    public static com.google.android.gms.internal.measurement.X3_2 a;
    public <T> T a() { return null; }
}
