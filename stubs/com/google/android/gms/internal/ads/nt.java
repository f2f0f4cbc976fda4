// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class nt {
    public nt() { }
    public static com.google.android.gms.internal.ads.nt GMS_SIGNALS;
    public static com.google.android.gms.internal.ads.nt BUILD_URL;
    public static com.google.android.gms.internal.ads.nt HTTP;
    public static com.google.android.gms.internal.ads.nt PRE_PROCESS;
    public static com.google.android.gms.internal.ads.nt GENERATE_SIGNALS;
}
