// Stand-in (stubs/): UMP consent information (com.google.android.ump.ConsentInformation) under the
// name the tree's ConsentManager uses. Consent is not required here: an update succeeds and no form
// is ever available (formState.formReference stays empty).
package app.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import java.util.concurrent.atomic.AtomicReference;

public class ConsentInformation {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final ConsentComponent component;
    public final FormState formState = new FormState();

    ConsentInformation(ConsentComponent component) {
        this.component = component;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    /** The form the last update made available, if any. */
    public static final class FormState {
        public final AtomicReference<ConsentForm> formReference = new AtomicReference<>();
    }
}
