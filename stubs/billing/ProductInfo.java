// Stand-in (stubs/): Play Billing's ProductDetails under the name the first commit's PurchaseFragment
// uses (billing.ProductInfo): productId, the subscription offers (null for a one-time product) and the
// one-time offer (null for a subscription). Every instance is a com.android.billingclient.api.ProductDetails
// (the public class extends this one); the internal fields are o1.g_2's.
package billing;

import java.util.List;

public abstract class ProductInfo extends o1.g_2 {
    public String productId;
    public List subscriptionOfferDetails;

    protected ProductInfo() {
    }

    public abstract OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails();
}
