/*
 * Runs one purchase refresh as a hand-built coroutine: invoke gets a fresh instance from create
 * and starts it, and invokeSuspend resumes at the step that label records.
 */
package app.store;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs once the billing client is connected: the stored purchases are refreshed from the client, so
 * a purchase made before shows as premium.
 */
public final class BillingSetupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager manager;
    public int label;

    public BillingSetupJob(BillingManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BillingSetupJob(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance for each call keeps each run's label separate, so the job can be started
        // more than once.
        return ((BillingSetupJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that a resumption continues at case 1 instead of calling
                // refreshPurchases again.
                this.label = 1;
                Object refreshed = this.manager.refreshPurchases(this.manager, this);
                // If the refresh suspends, the marker goes back to the caller, and the coroutine
                // is later resumed with the refresh result.
                if (refreshed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return refreshed;
                }
                break;
            case 1:
                // A failed refresh is rethrown here, so the job ends with that exception.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
