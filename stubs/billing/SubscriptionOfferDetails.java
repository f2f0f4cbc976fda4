// Stand-in (stubs/): Play Billing's ProductDetails.SubscriptionOfferDetails under the name the first
// commit's PurchaseFragment uses (billing.SubscriptionOfferDetails); offerToken as it reads it.
// Every instance is a com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails.
package billing;

public abstract class SubscriptionOfferDetails {
    public String offerToken;

    protected SubscriptionOfferDetails() {
    }
}
