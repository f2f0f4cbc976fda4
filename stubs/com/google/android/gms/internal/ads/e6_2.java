// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class e6_2 {
    public e6_2() { }
    public static com.google.android.gms.internal.ads.e6_2 BANNER;
    public static com.google.android.gms.internal.ads.e6_2 INTERSTITIAL;
    public static com.google.android.gms.internal.ads.e6_2 AD_LOADER;
    public static com.google.android.gms.internal.ads.e6_2 REWARD_BASED_VIDEO_AD;
    public static com.google.android.gms.internal.ads.e6_2 AD_INITIATER_UNSPECIFIED;
}
