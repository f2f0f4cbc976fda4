// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Zn implements java.lang.Runnable {
    public Zn() { }
    public Zn(app.core.RequestHandler a0, int a1, v2.A0_2 a2) { }
    public void run() { }
    public Zn(app.measurement.DelayedPoster a0, app.measurement.MeasurementHost a1, int a2, boolean a3) { }
}
