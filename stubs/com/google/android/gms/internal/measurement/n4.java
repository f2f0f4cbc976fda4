// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class n4 {
    public n4() { }
    public static com.google.android.gms.internal.measurement.n4 s;
    public <T> T get() { return null; }
}
