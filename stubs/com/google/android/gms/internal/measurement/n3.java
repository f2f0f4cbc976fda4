// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class n3 extends com.google.android.gms.internal.measurement.o3_2 {
    public n3() { }
    public static app.measurement.FlagReader a;
}
