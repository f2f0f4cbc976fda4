// Stand-in (stubs/): Mobile Ads' RewardItem (com.google.android.gms:play-services-ads). No rewarded ad
// is ever shown here, so none is ever made; the app only passes it on.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
