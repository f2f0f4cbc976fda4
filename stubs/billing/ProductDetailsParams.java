// Stand-in (stubs/): Play Billing's BillingFlowParams.ProductDetailsParams under the name the first
// commit's PurchaseFragment constructs (billing.ProductDetailsParams), made from the builder it fills
// field by field (com.google.android.gms.internal.ads.bl: D = the ProductDetails, s = the offer token;
// PurchaseFragment checks both before). It is a com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.
package billing;

import com.android.billingclient.api.BillingFlowParams;

public class ProductDetailsParams extends BillingFlowParams.ProductDetailsParams {

    public ProductDetailsParams(com.google.android.gms.internal.ads.bl builder) {
        super((ProductInfo) builder.D, (String) builder.s);
    }
}
