// Stand-in (stubs/): UMP's consent information update task (the body of
// ConsentInformation.requestConsentInfoUpdate), under the shrunk name the tree's ConsentManager
// builds it with. Consent is not required: it posts the success listener to the main thread.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.consent.ConsentComponent;
import app.consent.ConsentInformation;
import app.privacy.ConsentRequest;

public final class je implements Runnable {
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener onUpdated;

    public je(ConsentComponent component, Activity activity, ConsentRequest request,
              ConsentInformation.OnConsentInfoUpdateSuccessListener onUpdated,
              ConsentInformation.OnConsentInfoUpdateFailureListener onFailed, int kind, boolean unused) {
        this.onUpdated = onUpdated;
    }

    @Override
    public void run() {
        // Always succeeds, unlike UMP, which can call the failure listener.
        new Handler(Looper.getMainLooper()).post(onUpdated::onConsentInfoUpdateSuccess);
    }
}
