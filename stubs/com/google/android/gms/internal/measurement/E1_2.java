// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class E1_2 {
    public E1_2() { }
    public static com.google.android.gms.internal.measurement.H1_2 a;
}
