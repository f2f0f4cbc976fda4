package app.store;

import app.billing.BillingOutcome;

import app.coroutines.CoroutineLauncher;

import app.coroutines.TagsBottomSheet;

import app.lang.NullChecks;

import androidx.lifecycle.D_2;

import java.util.List;

/**
 * Receives billing callbacks and moves follow-up work onto the IO dispatcher.
 */
public final class BillingListener {
    public final BillingManager owner;

    public BillingListener(BillingManager manager) {
        this.owner = manager;
    }

    public void onBillingSetup(final BillingOutcome billingResult) {
        final BillingManager owner = this.owner;
        NullChecks.checkNotNullParameter(owner, "this$0");
        NullChecks.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is success. Any other code launches nothing.
        if (billingResult.responseCode == 0) {
            CoroutineLauncher.launch(CoroutineLauncher.getScopeOf(TagsBottomSheet.ioDispatcher), null, new OnSetupJob(owner, null), 3);
        }
    }

    public void onPurchasesUpdated(final BillingOutcome billingResult, final List list) {
        final BillingManager owner = this.owner;
        NullChecks.checkNotNullParameter(owner, "this$0");
        NullChecks.checkNotNullParameter(billingResult, "billingResult");
        final D_2 connected = owner.connected;
        // connected is set true first and reset to false only when the code is non-zero or list is
        // null. An empty list still counts as success.
        connected.k(true);
        if (billingResult.responseCode == 0 && list != null) {
            CoroutineLauncher.launch(CoroutineLauncher.getScopeOf(TagsBottomSheet.ioDispatcher), null, new HandlePurchasesJob(list, owner, null), 3);
            return;
        }
        connected.k(false);
    }
}
