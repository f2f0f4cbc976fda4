// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class U2_2 {
    public U2_2() { }
    public static app.measurement.FlagSupplier s;
}
