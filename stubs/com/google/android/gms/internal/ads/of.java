// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class of {
    public of() { }
    public com.google.android.gms.internal.ads.LazyProvider M0;
    public com.google.android.gms.internal.ads.LazyProvider y0;
}
