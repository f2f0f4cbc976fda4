/*
 * One dismissal listener with two behaviours chosen by kind: it either forwards the dismissal to a
 * wrapped listener or reports that consent gathering is complete. In both cases it then asks the
 * ConsentManager to show a form if one is required.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * 0 treats target as an OnConsentFormDismissedListener and any other value treats it as a
     * ConsentGatheringCompleteListener, so target must match kind or the cast fails.
     */
    public final int kind;

    public final Object target;

    public final ConsentManager manager;

    public ConsentFormCallback(Object target, ConsentManager manager, int kind) {
        this.kind = kind;
        this.target = target;
        this.manager = manager;
    }

    @Override
    public final void onConsentFormDismissed(FormError policyResult) {
        int kind = this.kind;
        Object obj = this.target;
        ConsentManager consentManager = this.manager;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "$onConsentFormDismissedListener");
                Intrinsics.checkNotNullParameter(consentManager, "this$0");
                ((ConsentForm.OnConsentFormDismissedListener) obj).onConsentFormDismissed(policyResult);
                // Cleared before showFormIfRequired runs, so the dismissed form is no longer held
                // while a new one may be loaded.
                consentManager.consentForm = null;
                consentManager.showFormIfRequired();
                break;
            default:
                Intrinsics.checkNotNullParameter(obj, "$onConsentGatheringCompleteListener");
                Intrinsics.checkNotNullParameter(consentManager, "this$0");
                ((ConsentGatheringCompleteListener) obj).onComplete();
                consentManager.showFormIfRequired();
                break;
        }
    }
}
