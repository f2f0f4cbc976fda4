// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class j4 extends com.google.android.gms.internal.measurement.k4_2 {
    public j4() { }
    public static com.google.android.gms.internal.measurement.j4 b;
    public static com.google.android.gms.internal.measurement.j4 c;
    public <T> T a() { return null; }
    public static app.measurement.FlagReader e;
}
