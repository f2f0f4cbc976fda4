// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class H1_2 {
    public H1_2() { }
    public java.lang.Object b;
    public java.lang.Object a;
    public java.lang.Object g;
    public java.lang.Object c;
    public java.lang.Object d;
    public java.lang.Object e;
    public java.lang.Object f;
    public boolean h;
    public java.lang.String[] i;
    public com.google.android.gms.internal.measurement.p2_2 j;
}
