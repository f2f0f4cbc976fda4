/*
 * Receives the result of loading a rewarded ad and records it in the backup fragment's fields
 * mRewardedAd, addNotLoaded and userInitiatedExport. A failure clears the ad and the pending user
 * request and closes the loading dialog. A success stores the ad. Only when the user has already
 * asked for an export does it also close the dialog and show the ad.
 */
package com.lanlaria.passwordmanager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdCallback extends RewardedAdLoadCallback {

    public final SettingsActivity.BackupAndRestoreFragment fragment;

    public RewardedAdCallback(SettingsActivity.BackupAndRestoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        this.fragment.mRewardedAd = null;
        this.fragment.addNotLoaded = true;
        this.fragment.userInitiatedExport = false;

        try {
            // Any exception from dismiss is swallowed, so the flags set above stay in place.
            this.fragment.loadingDialog.dismiss();
        } catch (Exception ex) { }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        this.fragment.mRewardedAd = rewardedAd;
        this.fragment.addNotLoaded = false;
        // Without a pending user request the ad is only kept for later use.
        if (this.fragment.userInitiatedExport) {
            try {
                this.fragment.loadingDialog.dismiss();
            } catch (Exception ex) { }

            this.fragment.showRewardAd();
        }
    }
}
