// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class S8 {
    public S8() { }
    public <T> T v() { return null; }
    public <T> T A() { return null; }
    public <T> T l() { return null; }
    public <T> T f() { return null; }
}
