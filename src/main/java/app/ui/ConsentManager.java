/*
 * Drives the consent flow for one activity. The constructor fetches the shared ConsentInformation,
 * and loadConsentForm(listener) queues an information update on the component's executor.
 * loadConsentForm() caches a loaded form, and showFormIfRequired loads and shows a form only while
 * the form state holds a reference. ConsentFormCallback ties these together by calling
 * showFormIfRequired after each dismissal.
 */
package app.ui;

import android.app.Activity;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.gms.internal.ads.je;

import app.callbacks.ConsentCallback;
import app.callbacks.DispatchCallback;
import app.consent.ConsentComponent;
import app.consent.ConsentForm;
import app.consent.ConsentInformation;
import app.consent.Provider;
import app.db.DbQueryUtil;
import app.errors.ErrorHandler;
import kotlin.jvm.internal.Intrinsics;
import app.privacy.ConsentRequest;

import java.util.concurrent.Executor;

public final class ConsentManager {

    /**
     * Set from the loadConsentForm() callback and set to null by ConsentFormCallback after a
     * dismissal.
     */
    public ConsentForm consentForm;

    public final Activity activity;

    public final ConsentInformation consentInformation;

    public ConsentManager(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // The information comes from the component's provider for this activity; a null result
        // fails fast on the next line.
        ConsentInformation information = (ConsentInformation) ((Provider) ConsentComponent.fromContext(activity).informationProvider).get();
        Intrinsics.checkNotNullExpressionValue(information, "getConsentInformation(activity)");
        this.consentInformation = information;
    }

    public final void loadConsentForm(ConsentGatheringCompleteListener consentGatheringCompleteListener) {
        ConsentDebugSettings requestParameters = new ConsentDebugSettings.Builder(this.activity).build();
        ConsentRequest consentRequest = new ConsentRequest();
        consentRequest.request = requestParameters;
        // The request handed to the update task is this second copy, which carries the same debug
        // settings.
        ConsentRequest consentRequest2 = new ConsentRequest();
        consentRequest2.request = consentRequest.request;
        ConsentInformation information = this.consentInformation;
        Activity activity = this.activity;
        // Both callbacks wrap the caller's listener and are handed to the update task.
        DispatchCallback dispatchCallback = new DispatchCallback(this, 3, consentGatheringCompleteListener);
        ConsentCallback consentCallback = new ConsentCallback(consentGatheringCompleteListener, 3);
        // Marks the update as requested, then runs it on the component's executor.
        synchronized (information.lock) {
            information.updateRequested = true;
        }
        ConsentComponent component = information.component;
        je updateTask = new je(component, activity, consentRequest2, dispatchCallback, consentCallback, 4, false);
        ((Executor) component.executor).execute(updateTask);
    }

    /**
     * Loads the consent form (UMP's loadConsentForm, through the stand-in) and keeps it in
     * consentForm without showing it; the privacy-policy menu entry shows it on its next tap.
     * A failed load leaves consentForm null.
     */
    public final void loadConsentForm() {
        DbQueryUtil.loadAndShow(this.activity, form -> this.consentForm = form, formError -> {
        });
    }

    public final void showFormIfRequired() {
        // Does nothing when the form state holds no reference, so a dismissal callback that calls
        // this ends the chain there.
        if (this.consentInformation.formState.formReference.get() != null) {
            DbQueryUtil.loadAndShow(this.activity, new ConsentCallback(this, 4), new ErrorHandler(7));
        }
    }
}
