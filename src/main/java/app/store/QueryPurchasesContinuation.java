/*
 * Suspension frame for BillingManager.queryPurchases; resuming stores the result and re-enters
 * that method with a null first argument and this frame.
 */
package app.store;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryPurchasesContinuation extends ContinuationImpl {
    /**
     * The sign bit is the resume flag set in invokeSuspend; the lower bits hold the suspension
     * point.
     */
    public int labelBits;
    public BillingManager owner;
    public Object result;
    public final BillingManager outer;

    public QueryPurchasesContinuation(final BillingManager outer, final Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    // Stores the resumed result, flags the frame as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.queryPurchases(null, this);
    }
}
