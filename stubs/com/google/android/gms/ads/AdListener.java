// Stand-in (stubs/): Mobile Ads' AdListener (com.google.android.gms:play-services-ads). The stand-in
// AdView calls onAdFailedToLoad for every load.
package com.google.android.gms.ads;

/**
 * The library's onAdClicked, onAdClosed, onAdImpression and onAdOpened are absent in this stub.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
