/*
 * Suspension frame for BillingManager.getAllPurchases, keeping the values that method holds across
 * suspension and re-entering it with this frame when resumed.
 */
package app.store;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class AllPurchasesContinuation extends ContinuationImpl {
    public Object result;
    /**
     * The sign bit is the resume flag set in invokeSuspend; the lower bits hold the suspension
     * point.
     */
    public int labelBits;
    public Object value;
    public List list;
    public final BillingManager owner;

    public AllPurchasesContinuation(final BillingManager owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Stores the resumed result, flags the frame as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.getAllPurchases(this);
    }
}
