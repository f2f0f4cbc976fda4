// Stand-in (stubs/): UMP consent form (com.google.android.ump.ConsentForm). The forms app.db.DbQueryUtil
// hands out show nothing: show(...) reports the form dismissed with no error.
package com.google.android.ump;

public interface ConsentForm extends app.consent.ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
