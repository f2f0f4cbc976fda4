// Stand-in (stubs/): Play Billing's ProductDetails (com.android.billingclient:billing). The stand-in
// BillingClient lists each product the code asks for with a fixed plain price: a subscription gets one
// offer with one monthly pricing phase, a one-time product one purchase offer.
// It is also the library's internals the first commit's code reads on the same objects:
// billing.ProductInfo (productId, subscriptionOfferDetails, getOneTimePurchaseOfferDetails().offerToken)
// and o1.g_2 (b = the product JSON, c = product id, d = product type, f = details token, g = doc id:
// none); the offer classes are billing.SubscriptionOfferDetails / billing.OneTimePurchaseOfferDetails.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails extends billing.ProductInfo {

    static final String SUBSCRIPTION_PRICE = "$1.99";
    static final String ONE_TIME_PRICE = "$9.99";

    private final String productType;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            PricingPhase phase = new PricingPhase(SUBSCRIPTION_PRICE);
            this.subscriptionOfferDetails = Collections.singletonList(
                    new SubscriptionOfferDetails("stand-in-offer:" + productId, new PricingPhases(Collections.singletonList(phase))));
            this.oneTimePurchaseOfferDetails = null;
        } else {
            this.subscriptionOfferDetails = null;
            this.oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails(ONE_TIME_PRICE, "stand-in-offer:" + productId);
        }
        try {
            this.b = new JSONObject().put("productId", productId).put("type", productType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.c = productId;
        this.d = productType;
        this.f = "stand-in-details:" + productId;
        this.g = null;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    @SuppressWarnings("unchecked")
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return (List<SubscriptionOfferDetails>) subscriptionOfferDetails;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "'}";
    }

    public static final class SubscriptionOfferDetails extends billing.SubscriptionOfferDetails {
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }

    public static final class OneTimePurchaseOfferDetails extends billing.OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice, String offerToken) {
            this.formattedPrice = formattedPrice;
            this.offerToken = offerToken;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
