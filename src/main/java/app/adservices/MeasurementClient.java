/*
 * Turns the platform MeasurementManager's executor-and-callback methods into Kotlin suspend
 * functions that take a Continuation and return either a result or the COROUTINE_SUSPENDED marker.
 * The constructor looks the manager up once from the Context and keeps it for all calls. Each
 * status or registration call wraps the intercepted caller continuation and calls r() on the
 * wrapper. It then gives the manager a mode-0 DirectExecutor and an R.f_2 built around the
 * wrapper, and returns what the wrapper's p() yields.
 */
package app.adservices;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MeasurementClient {
    public final MeasurementManager measurementManager;

    public MeasurementClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object systemService = context.getSystemService(MeasurementManager.class);
        // A Context with no MeasurementManager service makes this check throw, so construction
        // fails instead of leaving a null manager for later calls.
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService…:class.java\n            )");
        MeasurementManager measurementManager = (MeasurementManager) systemService;
        Intrinsics.checkNotNullParameter(measurementManager, "mMeasurementManager");
        this.measurementManager = measurementManager;
    }

    public Object deleteRegistrations(DeletionRequestData deletionRequestData, Continuation<? super Unit> continuation) {
        S6.f_2 cancellableContinuation = new S6.f_2(1, IntrinsicsKt.intercepted(continuation));
        cancellableContinuation.r();
        AdServicesHelper.prepareDeletionRequest();
        throw null;
    }

    public Object getMeasurementStatus(Continuation<? super Integer> continuation) {
        S6.f_2 cancellableContinuation = new S6.f_2(1, IntrinsicsKt.intercepted(continuation));
        cancellableContinuation.r();
        this.measurementManager.getMeasurementApiStatus(new DirectExecutor(0), new R.f_2(cancellableContinuation));
        // The p() value is returned as it is, either the suspension marker or the Integer status,
        // because the declared result is that status rather than Unit.
        return cancellableContinuation.p();
    }

    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        S6.f_2 cancellableContinuation = new S6.f_2(1, IntrinsicsKt.intercepted(continuation));
        cancellableContinuation.r();
        this.measurementManager.registerSource(uri, inputEvent, new DirectExecutor(0), new R.f_2(cancellableContinuation));
        Object outcome = cancellableContinuation.p();
        // If p() gives COROUTINE_SUSPENDED, that marker is passed up so the caller suspends; any
        // other value, whatever the callback carried, is replaced by Unit.
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : Unit.INSTANCE;
    }

    public Object registerTrigger(Uri uri, Continuation<? super Unit> continuation) {
        S6.f_2 cancellableContinuation = new S6.f_2(1, IntrinsicsKt.intercepted(continuation));
        cancellableContinuation.r();
        this.measurementManager.registerTrigger(uri, new DirectExecutor(0), new R.f_2(cancellableContinuation));
        Object outcome = cancellableContinuation.p();
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : Unit.INSTANCE;
    }

    public Object registerWebSources(WebSourceRegistrationRequest webSourceRegistrationRequest, Continuation<? super Unit> continuation) {
        S6.f_2 cancellableContinuation = new S6.f_2(1, IntrinsicsKt.intercepted(continuation));
        cancellableContinuation.r();
        AdServicesHelper.prepareWebSourceRegistration();
        throw null;
    }

    public Object registerWebTriggers(WebTriggerRegistrationRequest webTriggerRegistrationRequest, Continuation<? super Unit> continuation) {
        S6.f_2 cancellableContinuation = new S6.f_2(1, IntrinsicsKt.intercepted(continuation));
        cancellableContinuation.r();
        AdServicesHelper.prepareWebTriggerRegistration();
        throw null;
    }
}
