// Stand-in (stubs/): Play Billing's buy-intent request (the Bundle variant) under its shrunk name
// (o1.l_2), as the first commit's inlined launchBillingFlow hands it to o1.a_2.e(...). The library asks
// Play's billing service for a buy intent; the stand-in has no purchase screen and answers the way the
// service reports a flow that ends without a purchase:
//  - RESPONSE_CODE 7 (ITEM_ALREADY_OWNED) when a test recorded a purchase of the product
//    (BillingClient.Testing.recordPurchase) for the client's application;
//  - otherwise RESPONSE_CODE 1 (USER_CANCELED): UNPAID, nothing is recorded.
// launchBillingFlow then hands that result to the client's PurchasesUpdatedListener (no purchases).
package o1;

import android.os.Bundle;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import java.util.concurrent.Callable;

public class l_2 implements Callable<Bundle> {
    final a_2 client;
    final int apiVersion;
    final String productId;
    final String productType;
    final v2.C0_2 flowParams;
    final Bundle extraParams;

    public l_2(a_2 client, int apiVersion, String productId, String productType, v2.C0_2 flowParams, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.flowParams = flowParams;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        // apiVersion, flowParams and extraParams are kept but never read; only productId and
        // productType decide the answer.
        return answer(client, productId, productType);
    }

    /** The stand-in's buy-intent response for productId / productType (see the header). */
    public static Bundle answer(a_2 client, String productId, String productType) {
        Bundle response = new Bundle();
        if (client.owns(productId, productType)) {
            response.putInt("RESPONSE_CODE", BillingResponseCode.ITEM_ALREADY_OWNED);
            response.putString("DEBUG_MESSAGE", "Item is already owned.");
        } else {
            response.putInt("RESPONSE_CODE", BillingResponseCode.USER_CANCELED);
            response.putString("DEBUG_MESSAGE", "Stand-in: the purchase flow ended without a purchase.");
        }
        return response;
    }
}
