// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Qm implements java.lang.Runnable {
    public Qm() { }
    public Qm(app.core.RequestHandler a0, int a1) { }
    public void run() { }
}
