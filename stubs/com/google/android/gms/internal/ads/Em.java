// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Em {
    public Em() { }
    public com.google.android.gms.internal.ads.Em.Target E;
    public static class Target {
        public Target() { }
        public void b(java.lang.String a0) { }
    }
}
