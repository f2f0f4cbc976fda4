// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class h3_2 extends com.google.android.gms.internal.measurement.i3 {
    public h3_2() { }
    public static com.google.android.gms.internal.measurement.h3_2 c;
    public <T> T a() { return null; }
    public static app.measurement.FlagReader d;
}
