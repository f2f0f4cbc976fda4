package app.store;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for queryProductDetails.
 */
public final class ProductDetailsContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final BillingManager owner;

    public ProductDetailsContinuation(final BillingManager owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Stores the resumed result, flags the frame as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resume. The null arguments are then ignored in favour of the saved
        // state.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.queryProductDetails(null, null, this);
    }
}
