package app.store;

import app.coroutines.CoroutineScope;

import app.coroutines.context.Continuation;

import app.coroutines.internal.SuspendLambda;

import app.functions.BinaryFunction;

import app.lang.NullChecks;
import app.lang.UnitValue;

import app.util.FontRequestClient;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Passes each purchase to the owner, one at a time, in list order.
 */
public final class HandlePurchasesJob extends SuspendLambda implements BinaryFunction {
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
        final UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new HandlePurchasesJob(this.purchases, this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        FontRequestClient.throwOnFailure(o);
        final List purchases = this.purchases;
        // A null list or a null element throws here, before handlePurchase sees it.
        NullChecks.checkNotNullExpressionValue(purchases, "purchases");
        for (final Purchase purchase : (List<Purchase>) purchases) {
            NullChecks.checkNotNullExpressionValue(purchase, "purchase");
            // If handlePurchase throws, the remaining purchases are skipped.
            this.owner.handlePurchase(purchase);
        }
        return UnitValue.INSTANCE;
    }
}
