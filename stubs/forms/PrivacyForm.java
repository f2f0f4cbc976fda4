// Stand-in (stubs/): UMP's consent form (com.google.android.ump.ConsentForm) under the name the tree's
// PrivacyPolicyFragment uses; app.consent.ConsentForm and the UMP ConsentForm extend it.
package forms;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public interface PrivacyForm {
    void show(Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener);
}
