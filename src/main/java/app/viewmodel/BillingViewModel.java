package app.viewmodel;

import androidx.lifecycle.LiveData;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.store.BillingManager;
import app.ui.AppContextHolder;

import com.android.billingclient.api.BillingClient;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingFlowParams;

import kotlin.Lazy;

/**
 * Exposes the shared BillingManager's connection and purchase state, and launches purchase flows.
 */
public final class BillingViewModel extends ViewModel {
    public final LiveData billingEvents;
    public final MutableLiveData purchaseState;

    public BillingViewModel() {
        Lazy lazy = AppContextHolder.appContextLazy;
        BillingManager billingManager = (BillingManager) lazy.getValue();
        this.purchaseState = billingManager.connected;

        BillingManager billingManager2 = (BillingManager) lazy.getValue();
        this.billingEvents = billingManager2.hasPurchases;
    }

    public static void launchBillingFlow(FragmentActivity activity, BillingFlowParams flowParams) {
        BillingManager billingManager = (BillingManager) AppContextHolder.appContextLazy.getValue();
        billingManager.getClass();
        BillingClient client = billingManager.billingClient;
        String tag = "BillingClient";
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // A client that is not ready only logs here, so callers get no result callback.
        if (!client.isReady()) {
            Log.e("Billing", "launchBillingFlow: BillingClient is not ready");
            return;
        }
        BillingClient billingClient = billingManager.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        billingClient.launchBillingFlow(activity, flowParams);
    }
}
