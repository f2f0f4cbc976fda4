// Stand-in (stubs/): Play Billing's BillingResult under the shrunk name the first commit's inlined
// billing code uses (Y0.b_2). Every instance is a com.android.billingclient.api.BillingResult (the
// stand-in's public class extends this one), so a result handed on from the inlined code reaches
// the PurchasesUpdatedListener as a BillingResult.
package Y0;

public abstract class b_2 {

    protected b_2() {
    }
}
