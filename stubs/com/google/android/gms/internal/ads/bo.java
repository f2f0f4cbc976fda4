// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class bo implements java.lang.Runnable {
    public bo() { }
    public bo(app.core.RequestHandler a0, int a1, v2.A0_2 a2) { }
    public bo(app.tasks.ExecutorListener a0, app.tasks.Task a1, int a2, boolean a3) { }
    public void run() { }
}
