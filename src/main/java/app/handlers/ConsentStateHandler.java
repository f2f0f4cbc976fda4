/*
 * Applies a consent result, delivered as a Boolean, to MainActivity. The same value is written to
 * three activity flags. When it is false, the consent form is loaded through the activity's
 * ConsentManager with a ConsentFormCallback. When it is true, the frame view is hidden.
 */
package app.handlers;

import android.widget.FrameLayout;

import app.consent.ConsentFormCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import views.ContentBinding;
import app.ui.ConsentManager;

import com.lanlaria.passwordmanager.MainActivity;
import com.google.android.gms.internal.ads.Gj;

public final class ConsentStateHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final MainActivity activity;
    /**
     * Passed unchanged to ConsentFormCallback and not read anywhere else in this class.
     */
    public final int code;

    public ConsentStateHandler(MainActivity activity, int code) {
        super(1);
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final Object invoke(Object object) {
        Boolean b;

        // A null argument fails here, before any flag is written.
        Intrinsics.checkNotNullExpressionValue(b = (Boolean) object, "it");
        boolean personalizedAds = b.booleanValue();
        MainActivity activity = this.activity;
        activity.personalizedAds = personalizedAds;
        // personalizedAds, adsDisabled and isSubscribed all end up equal to the received value.
        activity.isSubscribed = activity.adsDisabled = personalizedAds;
        if (!personalizedAds) {
            ConsentManager mobileAdsConsentManager = activity.drawerHelper;
            if (mobileAdsConsentManager != null) {
                mobileAdsConsentManager.loadConsentForm(new ConsentFormCallback(this.activity, this.code));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }
        } else {
            Gj binding = activity.binding;
            if (binding != null) {
                FrameLayout frame = (FrameLayout) ((ContentBinding) binding.q).frame;
                // 8 is View.GONE, which removes the frame from the layout.
                frame.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

        return Unit.INSTANCE;
    }
}
