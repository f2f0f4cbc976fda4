// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class D3_2 {
    public D3_2() { }
    public static void a() { }
    public static app.measurement.FlagSupplier s;
}
