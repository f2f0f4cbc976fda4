package app.handlers;

import android.util.Log;

import app.ads.LoadError;
import app.interstitial.InterstitialAdUnit;
import app.interstitial.InterstitialLoadCallback;
import app.jvm.Intrinsics;

import com.lanlaria.passwordmanager.MainActivity;

public final class InterstitialAdCallback extends InterstitialLoadCallback {
    public final MainActivity activity;
    public InterstitialAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadError adError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        String str;
        InterstitialAdUnit interstitialAd;
        interstitialAd = (InterstitialAdUnit) ad;
        str = "interstitialAd";
        Intrinsics.checkNotNullParameter(interstitialAd, str);
        MainActivity activity = this.activity;
        str = "Ad was loaded.";
        Log.d(this.activity.TAG, str);
        activity.interstitialAd = interstitialAd;
    }
}
