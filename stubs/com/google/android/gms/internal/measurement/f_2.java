// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class f_2 {
    public f_2() { }
    public <T> T D() { return null; }
    public <T> T w(java.lang.Integer a0) { return null; }
}
