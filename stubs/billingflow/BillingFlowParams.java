// Stand-in (stubs/): Play Billing's BillingFlowParams under the name the first commit's PurchaseFragment
// imports (billingflow.BillingFlowParams). Every instance is a com.android.billingclient.api.BillingFlowParams
// (the public class extends this one); the fields are v2.C0_2's.
package billingflow;

public abstract class BillingFlowParams extends v2.C0_2 {

    protected BillingFlowParams() {
    }
}
