// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class h4_2 {
    public h4_2() { }
    public static com.google.android.gms.internal.measurement.h4_2 s;
    public <T> T get() { return null; }
}
