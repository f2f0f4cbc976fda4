// Stand-in (stubs/): Mobile Ads' AdLoadCallback (com.google.android.gms:play-services-ads), the base of
// the interstitial and rewarded load callbacks. The stand-in loads only call onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
