// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class tf {
    public tf() { }
    public com.google.android.gms.internal.ads.mE p;
    public com.google.android.gms.internal.ads.df g;
    public com.google.android.gms.internal.ads.mE d;
    public com.google.android.gms.internal.ads.mE M;
    public java.util.concurrent.Executor a() { return null; }
}
