// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
// MainActivity's interstitial callback under this name (ViewClickHandler kind 5): once the shown ad
// is dismissed or fails to show, it is dropped and a fresh one is requested for the next add.
package com.google.ads.mediation;

public class d_2 extends com.google.android.gms.ads.FullScreenContentCallback {
    private final com.lanlaria.passwordmanager.MainActivity activity;

    public d_2() {
        this.activity = null;
    }

    public d_2(com.lanlaria.passwordmanager.MainActivity a0) {
        this.activity = a0;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        reload();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        reload();
    }

    private void reload() {
        if (this.activity != null) {
            this.activity.interstitialAd = null;
            this.activity.adLoader = null;
            this.activity.loadAds();
        }
    }
}
