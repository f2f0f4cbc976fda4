// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class n2_2 {
    public n2_2() { }
    public <T> T e() { return null; }
    public java.lang.Object s;
    public <T> T b() { return null; }
}
