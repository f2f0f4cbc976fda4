// Stand-in (stubs/): Mobile Ads' OnUserEarnedRewardListener (com.google.android.gms:play-services-ads).
// No rewarded ad is ever shown here, so nothing calls it.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
