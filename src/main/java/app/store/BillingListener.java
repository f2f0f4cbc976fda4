/*
 * Turns Billing Library callbacks for one BillingManager into coroutines on the IO dispatcher. A
 * successful setup launches BillingSetupJob; a purchases update marks the manager connected and,
 * when it succeeds with a list, launches HandlePurchasesJob to pass each purchase to
 * handlePurchase.
 */
package app.store;

import com.android.billingclient.api.BillingResult;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class BillingListener {
    public final BillingManager owner;

    public BillingListener(BillingManager manager) {
        this.owner = manager;
    }

    public void onBillingSetup(final BillingResult billingResult) {
        final BillingManager owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is the library's OK; any other setup result launches nothing.
        if (billingResult.getResponseCode() == 0) {
            // Each call builds a fresh IO scope, so the job runs apart from the caller and its
            // thread.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BillingSetupJob(owner, null));
        }
    }

    public void onPurchasesUpdated(final BillingResult billingResult, final List list) {
        final BillingManager owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // LiveData.setValue must be called on the main thread, so this callback has to arrive
        // there.
        final MutableLiveData connected = owner.connected;
        // connected is set true first and reset to false only when the service is disconnected (-1);
        // a cancelled or failed purchase leaves it true. An empty list still counts as success.
        connected.setValue(true);
        if (billingResult.getResponseCode() == 0 && list != null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandlePurchasesJob(list, owner, null));
            return;
        }
        // -1 is the library's service-disconnected code.
        if (billingResult.getResponseCode() == -1) connected.setValue(false);
    }
}
