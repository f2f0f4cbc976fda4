// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class p4_2 extends com.google.android.gms.internal.measurement.q4_2 {
    public p4_2() { }
    public static com.google.android.gms.internal.measurement.p4_2 h;
    public <T> T a() { return null; }
    public static app.measurement.FlagReader i;
}
