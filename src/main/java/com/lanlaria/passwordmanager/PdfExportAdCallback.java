/*
 * Handles the rewarded ad shown before a PDF export. The fragment drops its ad reference both when
 * the ad is closed and when it fails to show.
 */
package com.lanlaria.passwordmanager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class PdfExportAdCallback extends FullScreenContentCallback {
    public final SettingsActivity.BackupAndRestoreFragment backupFragment;

    public PdfExportAdCallback(SettingsActivity.BackupAndRestoreFragment backupAndRestoreFragment) {
        this.backupFragment = backupAndRestoreFragment;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        SettingsActivity.BackupAndRestoreFragment backupFragment = this.backupFragment;
        backupFragment.mRewardedAd = null;
        backupFragment.setPDFExportPreferenceText();
        // The PDF is built only if the fragment recorded that the ad was watched. Otherwise only
        // the preference text is refreshed.
        if (backupFragment.adWatched) {
            backupFragment.generatePDF();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        this.backupFragment.mRewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
