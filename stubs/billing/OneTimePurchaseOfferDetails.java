// Stand-in (stubs/): Play Billing's ProductDetails.OneTimePurchaseOfferDetails under a name of the
// package the first commit's PurchaseFragment imports from (billing); offerToken as it reads it.
// Every instance is a com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails.
package billing;

public abstract class OneTimePurchaseOfferDetails {
    public String offerToken;

    protected OneTimePurchaseOfferDetails() {
    }
}
