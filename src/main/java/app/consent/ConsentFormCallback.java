package app.consent;

import com.lanlaria.passwordmanager.MainActivity;

import app.ui.ConsentGatheringCompleteListener;

/**
 * MainActivity's end of consent gathering (ConsentStateHandler, for non-premium users): once the
 * consent form is done, ads start, once per activity (isRunning): the banner is attached and the
 * interstitial requested. code is the launch count the handler was built with.
 */
public final class ConsentFormCallback implements ConsentGatheringCompleteListener {
    public final MainActivity activity;
    public final int code;

    public ConsentFormCallback(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onComplete() {
        // The finishing check comes first, so a finishing activity leaves isRunning unset.
        // getAndSet lets only the first call through.
        if (this.activity.isFinishing() || this.activity.isRunning.getAndSet(true)) {
            return;
        }
        // The banner is attached before the interstitial is requested.
        this.activity.attachAdView();
        this.activity.loadAds();
    }
}
