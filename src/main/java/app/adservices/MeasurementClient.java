package app.adservices;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

public final class MeasurementClient {
    public final MeasurementManager measurementManager;

    /**
     * Fails at construction if the measurement system service is unavailable, rather than on first
     * use.
     */
    public MeasurementClient(Context context) {
        J6.i_2.f(context, "context");
        Object systemService = context.getSystemService(MeasurementManager.class);
        J6.i_2.e(systemService, "context.getSystemService…:class.java\n            )");
        MeasurementManager measurementManager = (MeasurementManager) systemService;
        J6.i_2.f(measurementManager, "mMeasurementManager");
        this.measurementManager = measurementManager;
    }

    /**
     * Sets up a cancellable continuation, then always throws after building the deletion request,
     * so this call never completes normally.
     */
    public Object deleteRegistrations(DeletionRequestData deletionRequestData, A6.d_2<? super w6.h_2> continuation) {
        S6.f_2 cancellableContinuation = new S6.f_2(1, android.support.v4.media.session.b_2.s(continuation));
        cancellableContinuation.r();
        AdServicesHelper.prepareDeletionRequest();
        throw null;
    }

    /**
     * Suspends until the platform reports the measurement API status through the callback.
     */
    public Object getMeasurementStatus(A6.d_2<? super Integer> continuation) {
        S6.f_2 cancellableContinuation = new S6.f_2(1, android.support.v4.media.session.b_2.s(continuation));
        cancellableContinuation.r();
        // The callback resumes the continuation; mode 0 avoids an extra thread hop.
        this.measurementManager.getMeasurementApiStatus(new DirectExecutor(0), new R.f_2(cancellableContinuation));
        return cancellableContinuation.p();
    }

    /**
     * Registers an attribution source tied to the given input event and suspends until the
     * platform answers.
     */
    public Object registerSource(Uri uri, InputEvent inputEvent, A6.d_2<? super w6.h_2> continuation) {
        S6.f_2 cancellableContinuation = new S6.f_2(1, android.support.v4.media.session.b_2.s(continuation));
        cancellableContinuation.r();
        this.measurementManager.registerSource(uri, inputEvent, new DirectExecutor(0), new R.f_2(cancellableContinuation));
        Object outcome = cancellableContinuation.p();
        // Passes the suspended marker through; otherwise the result is replaced by the unit value.
        return outcome == B6.a_2.COROUTINE_SUSPENDED ? outcome : w6.h_2.a;
    }

    /**
     * Same suspension pattern as source registration, without an input event.
     */
    public Object registerTrigger(Uri uri, A6.d_2<? super w6.h_2> continuation) {
        S6.f_2 cancellableContinuation = new S6.f_2(1, android.support.v4.media.session.b_2.s(continuation));
        cancellableContinuation.r();
        this.measurementManager.registerTrigger(uri, new DirectExecutor(0), new R.f_2(cancellableContinuation));
        Object outcome = cancellableContinuation.p();
        return outcome == B6.a_2.COROUTINE_SUSPENDED ? outcome : w6.h_2.a;
    }

    /**
     * Like deleteRegistrations, this always throws after preparation and never returns a value.
     */
    public Object registerWebSources(WebSourceRegistrationRequest webSourceRegistrationRequest, A6.d_2<? super w6.h_2> continuation) {
        S6.f_2 cancellableContinuation = new S6.f_2(1, android.support.v4.media.session.b_2.s(continuation));
        cancellableContinuation.r();
        AdServicesHelper.prepareWebSourceRegistration();
        throw null;
    }

    public Object registerWebTriggers(WebTriggerRegistrationRequest webTriggerRegistrationRequest, A6.d_2<? super w6.h_2> continuation) {
        S6.f_2 cancellableContinuation = new S6.f_2(1, android.support.v4.media.session.b_2.s(continuation));
        cancellableContinuation.r();
        AdServicesHelper.prepareWebTriggerRegistration();
        throw null;
    }
}
