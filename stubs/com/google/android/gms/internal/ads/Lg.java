// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Lg {
    public Lg() { }
    public Lg(com.google.android.gms.internal.ads.l7_2 a0, com.google.android.gms.internal.ads.O8 a1, com.google.android.gms.internal.ads.m_2 a2, java.util.concurrent.Executor a3) { }
}
