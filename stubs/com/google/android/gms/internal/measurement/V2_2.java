// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class V2_2 extends com.google.android.gms.internal.measurement.W2_2 {
    public V2_2() { }
    public static app.measurement.FlagReader a;
}
