package app.callbacks;

import com.lanlaria.passwordmanager.fragment.PrivacyPolicyFragment;

/**
 * Forwards the loaded consent form result to the privacy policy fragment.
 */
public final class PrivacyPolicyCallback implements g4.a_2 {
    public final PrivacyPolicyFragment fragment;

    public PrivacyPolicyCallback(PrivacyPolicyFragment privacyPolicyFragment) {
        this.fragment = privacyPolicyFragment;
    }

    @Override // g4.a_2
    public final void a(g4.c_2 policyResult) {
        PrivacyPolicyFragment.onConsentFormLoaded(this.fragment, policyResult);
    }
}
