/*
 * Suspension frame for BillingManager.refreshPurchases; resuming stores the result and re-enters
 * that method, passing outer as both receiver and first argument, with this frame.
 */
package app.store;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshPurchasesContinuation extends ContinuationImpl {
    /**
     * The sign bit marks resumption; the remaining bits hold the suspension point.
     */
    public int labelBits;
    public BillingManager owner;
    public Object result;
    public final BillingManager outer;

    public RefreshPurchasesContinuation(final BillingManager outer, final Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    // Stores the resumed result, flags the frame as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.refreshPurchases(this.outer, this);
    }
}
