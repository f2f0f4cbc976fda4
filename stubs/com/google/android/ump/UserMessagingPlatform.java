// Stand-in (stubs/): UMP entry point (com.google.android.ump.UserMessagingPlatform): its form-load
// listener types. The tree loads forms through app.db.DbQueryUtil.loadAndShow and reaches the
// consent information through app.consent.ConsentComponent.
package com.google.android.ump;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
