// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class m1_2 {
    public m1_2() { }
    public <T> T J() { return null; }
    public <T> T G() { return null; }
    public <T> T r() { return null; }
    public <T> T K() { return null; }
    public <T> T y() { return null; }
    public <T> T L() { return null; }
    public <T> T D() { return null; }
    public <T> T N() { return null; }
    public <T> T H() { return null; }
    public java.util.List I() { return null; }
}
