// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class o_2 extends com.google.android.gms.internal.measurement.i_2 {
    public o_2() { }
    public static com.google.android.gms.internal.measurement.o_2 r;
}
