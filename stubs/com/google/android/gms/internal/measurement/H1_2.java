// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class H1_2 {
    public H1_2() { }
    public java.util.HashMap b;
    public java.util.concurrent.atomic.AtomicBoolean a;
    public java.lang.Object g;
    public java.util.HashMap c;
    public java.util.HashMap d;
    public java.util.HashMap e;
    public java.util.HashMap f;
    public boolean h;
    public java.lang.String[] i;
    public com.google.android.gms.internal.measurement.p2_2 j;
}
