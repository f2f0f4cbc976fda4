// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class E3_2 extends com.google.android.gms.internal.measurement.B3_2 {
    public E3_2() { }
    public static com.google.android.gms.internal.measurement.E3_2 b;
    public <T> T a() { return null; }
    public static app.measurement.FlagReader a;
}
