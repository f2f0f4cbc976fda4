// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class V3_2 {
    public V3_2() { }
    public static com.google.android.gms.internal.measurement.V3_2 s;
    public <T> T get() { return null; }
}
