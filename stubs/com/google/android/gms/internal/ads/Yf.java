// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Yf {
    public Yf() { }
    public static boolean b(java.lang.String a0) { return false; }
    public java.lang.Object d;
    public java.util.concurrent.ScheduledExecutorService g;
    public java.lang.Object e;
}
