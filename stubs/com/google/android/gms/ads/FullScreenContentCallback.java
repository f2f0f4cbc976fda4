// Stand-in (stubs/): Mobile Ads' FullScreenContentCallback (com.google.android.gms:play-services-ads).
// No full-screen ad is ever shown here, so nothing calls it.
package com.google.android.gms.ads;

/**
 * The library's onAdClicked and onAdImpression are absent in this stub.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
