/*
 * Coroutine body that walks a purchases list and passes each Purchase to
 * BillingManager.handlePurchase, in list order, on the thread the launching dispatcher supplies.
 * invoke runs a fresh copy built by create() once with Unit.
 */
package app.store;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.ResultKt;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class HandlePurchasesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List purchases;
    public final BillingManager owner;

    public HandlePurchasesJob(final List purchases, final BillingManager owner, final Continuation continuation) {
        super(2, continuation);
        this.purchases = purchases;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final HandlePurchasesJob job = (HandlePurchasesJob) this.create((CoroutineScope) o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new HandlePurchasesJob(this.purchases, this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final List purchases = this.purchases;
        // A null list throws here, before any purchase is handled.
        Intrinsics.checkNotNullExpressionValue(purchases, "purchases");
        // An empty list does nothing; an exception from handlePurchase ends the loop and leaves
        // later purchases unhandled.
        for (final Purchase purchase : (List<Purchase>) purchases) {
            // A null element throws at its position, after earlier items were already handled.
            Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
            this.owner.handlePurchase(purchase);
        }
        return Unit.INSTANCE;
    }
}
