package app.handlers;

import android.widget.FrameLayout;

import app.consent.ConsentFormCallback;
import app.functions.Function1;
import app.jvm.Intrinsics;
import app.jvm.Lambda;
import app.lang.Unit;
import app.layout.AdViewHolder;
import app.ui.ConsentManager;

import com.lanlaria.passwordmanager.MainActivity;
import com.google.android.gms.internal.ads.Gj;

public final class ConsentStateHandler extends Lambda implements Function1 {
    public final MainActivity activity;
    public final int code;

    public ConsentStateHandler(MainActivity activity, int code) {
        super(1);
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final Object invoke(Object object) {
        Boolean b;

        Intrinsics.checkNotNullExpressionValue(b = (Boolean) object, "it");
        boolean personalizedAds = b.booleanValue();
        MainActivity activity = this.activity;
        activity.personalizedAds = personalizedAds;
        if (!personalizedAds) {
            ConsentManager mobileAdsConsentManager = activity.googleMobileAdsConsentManager;
            if (mobileAdsConsentManager != null) {
                mobileAdsConsentManager.loadConsentForm(new ConsentFormCallback(this.activity, this.code));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }
        } else {
            Gj binding = activity.binding;
            if (binding != null) {
                FrameLayout frame = (FrameLayout) ((AdViewHolder) binding.q).frame;
                frame.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

        return Unit.INSTANCE;
    }
}
