// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class os {
    public os() { }
    public java.lang.Object J;
    public java.lang.Object E;
    public java.lang.Object F;
    public java.util.concurrent.Executor s;
    public com.google.android.gms.internal.ads.zt H;
}
