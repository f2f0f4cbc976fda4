// Stand-in (stubs/): Play Billing's buy-intent request (the plain variant, for clients without the
// extra-params support) under the name the first commit's inlined launchBillingFlow uses
// (request.ProductRequest). Same answer as o1.l_2: ITEM_ALREADY_OWNED when a test recorded a purchase
// of the product, else USER_CANCELED (unpaid). The stand-in client has the extra-params support, so
// launchBillingFlow takes o1.l_2 and this one is not reached.
package request;

import android.os.Bundle;
import java.util.concurrent.Callable;

public class ProductRequest implements Callable<Bundle> {
    final o1.a_2 client;
    final String productId;
    final String productType;
    final int apiVersion;

    public ProductRequest(o1.a_2 client, String productId, String productType, int apiVersion) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
        this.apiVersion = apiVersion;
    }

    @Override
    public Bundle call() {
        // apiVersion is kept but never read.
        return o1.l_2.answer(client, productId, productType);
    }
}
