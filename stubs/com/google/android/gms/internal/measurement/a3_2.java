// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.measurement;

public class a3_2 extends com.google.android.gms.internal.measurement.X2_2 {
    public a3_2() { }
    public static com.google.android.gms.internal.measurement.a3_2 S;
    public static com.google.android.gms.internal.measurement.a3_2 R;
    public static com.google.android.gms.internal.measurement.a3_2 W;
    public static com.google.android.gms.internal.measurement.a3_2 L;
    public static com.google.android.gms.internal.measurement.a3_2 u;
    public static com.google.android.gms.internal.measurement.a3_2 Z;
    public static com.google.android.gms.internal.measurement.a3_2 V;
    public static com.google.android.gms.internal.measurement.a3_2 B;
    public static com.google.android.gms.internal.measurement.a3_2 d;
    public static com.google.android.gms.internal.measurement.a3_2 n;
    public static com.google.android.gms.internal.measurement.a3_2 E;
    public static com.google.android.gms.internal.measurement.a3_2 c0;
    public <T> T a() { return null; }
    // The flags app.measurement.AdOverlayHelper reads.
    public static com.google.android.gms.internal.measurement.a3_2 X, C, P, F, M, N, Q;
    public static app.measurement.FlagReader f, y, g, t, o, e, r, v, l;
}
