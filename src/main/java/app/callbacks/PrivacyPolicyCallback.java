/*
 * Consent-form dismissal listener that passes the FormError (null when the dismissal had no error)
 * and its held PrivacyPolicyFragment to the static PrivacyPolicyFragment.onConsentFormLoaded.
 */
package app.callbacks;

import com.lanlaria.passwordmanager.fragment.PrivacyPolicyFragment;

public final class PrivacyPolicyCallback implements com.google.android.ump.ConsentForm.OnConsentFormDismissedListener {
    public final PrivacyPolicyFragment fragment;

    public PrivacyPolicyCallback(PrivacyPolicyFragment privacyPolicyFragment) {
        this.fragment = privacyPolicyFragment;
    }

    @Override // g4.a_2
    public final void onConsentFormDismissed(com.google.android.ump.FormError policyResult) {
        PrivacyPolicyFragment.onConsentFormLoaded(this.fragment, policyResult);
    }
}
