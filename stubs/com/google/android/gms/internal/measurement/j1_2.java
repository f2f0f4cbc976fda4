// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class j1_2 {
    public j1_2() { }
    public static <T> T E() { return null; }
    public static <T> T z(com.google.android.gms.internal.measurement.j1_2 a0, java.lang.String a1) { return null; }
    public static <T> T B(long a0, com.google.android.gms.internal.measurement.j1_2 a1) { return null; }
    public java.util.List G() { return null; }
    public <T> T F() { return null; }
    public <T> T D() { return null; }
    public <T> T C() { return null; }
}
