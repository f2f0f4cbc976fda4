/*
 * Keeps MainActivity's interstitial ad fields in step with the load result. A loaded ad is stored
 * in both adLoader and interstitialAd, and a failed load clears both, so this class always leaves
 * the two fields holding the same value.
 */
package app.handlers;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.internal.Intrinsics;

import com.lanlaria.passwordmanager.MainActivity;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;
    public InterstitialAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The error is not inspected; both fields are cleared whatever the cause.
        this.activity.adLoader = null;
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        String str;
        InterstitialAd interstitialAd;
        interstitialAd = (InterstitialAd) ad;
        str = "interstitialAd";
        Intrinsics.checkNotNullParameter(interstitialAd, str);
        MainActivity activity = this.activity;
        str = "Ad was loaded.";
        Log.d(this.activity.adsLogTag, str);
        activity.adLoader = interstitialAd;
        activity.interstitialAd = interstitialAd;
    }
}
