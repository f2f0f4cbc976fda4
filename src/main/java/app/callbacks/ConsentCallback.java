package app.callbacks;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.consent.ConsentInformation;
import app.db.DbQueryUtil;
import app.ui.ConsentFormCallback;
import app.ui.ConsentGatheringCompleteListener;
import app.ui.ConsentManager;

/**
 * ConsentManager's UMP listeners. Kind 3 (target: the gathering-complete listener): the consent
 * information update or the form load failed, so gathering ends here. Kind 4 (target: the
 * ConsentManager): a pending form was loaded; it is kept and shown. Kind 5: see ConsentCallback(int).
 */
public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener,
        ConsentGatheringCompleteListener {
    public final Object target;
    public final int kind;

    public ConsentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 5 (ActionLambda kind 3): the privacy-policy screen's end of consent gathering for a
     * non-premium user. The manager has already shown any form that was required, so nothing is
     * left to do here.
     */
    public ConsentCallback(int kind) {
        // With no target, a kind-5 instance is usable only as the completion listener. The failure
        // and load callbacks cast the target.
        this(null, kind);
    }

    /**
     * Does nothing for every kind, since only kind 5 is built to be used as this listener.
     */
    @Override
    public void onComplete() {
    }

    /**
     * The update succeeded (DispatchCallback kind 3): the form is loaded and shown if one is
     * required; gathering completes when it is dismissed, or at once when loading fails.
     */
    public static void onInfoUpdated(ConsentManager manager, ConsentGatheringCompleteListener listener) {
        Activity activity = manager.activity;
        // The form callback completes the listener after the form closes, and the kind-3 callback
        // completes it when loading fails. Either way, gathering ends once.
        DbQueryUtil.loadAndShow(activity,
                new DispatchCallback(activity, 3, new ConsentFormCallback(listener, manager, 1)),
                new ConsentCallback(listener, 3));
    }

    /**
     * Kind is not checked. Any instance registered for update failures must have a
     * gathering-complete listener as its target.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        ((ConsentGatheringCompleteListener) this.target).onComplete();
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        // Other kinds ignore a load failure; no form is kept.
        if (this.kind == 3) {
            ((ConsentGatheringCompleteListener) this.target).onComplete();
        }
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ConsentManager manager = (ConsentManager) this.target;
        // The form is kept while shown and cleared when it is dismissed, with or without an error.
        manager.consentForm = consentForm;
        consentForm.show(manager.activity, formError -> manager.consentForm = null);
    }
}
