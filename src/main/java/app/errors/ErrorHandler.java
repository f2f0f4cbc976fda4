package app.errors;

import android.util.Log;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Failure listener of a consent form load (ConsentManager.showFormIfRequired, kind 7): the form
 * stays unshown and the failure is logged.
 */
public final class ErrorHandler implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        // A null error still logs, with "null" as the message. Nothing is rethrown, so the app
        // goes on without the form.
        Log.w("ConsentManager", "consent form not loaded: " + (formError == null ? null : formError.getMessage()));
    }
}
