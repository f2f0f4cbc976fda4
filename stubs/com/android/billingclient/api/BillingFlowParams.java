// Stand-in (stubs/): Play Billing's BillingFlowParams (com.android.billingclient:billing). It only
// carries the products; the stand-in BillingClient's launchBillingFlow records no purchase.
// It is also the library's internals the first commit's code uses on the same objects: v2.C0_2 (fields
// as its inlined launchBillingFlow reads them; g = the products as a play_billing.e_2 list, no sku list,
// no subscription update) through billingflow.BillingFlowParams; ProductDetailsParams is o1.c_2
// (a = the ProductDetails, b = the offer token) and billing.ProductDetailsParams extends it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BillingFlowParams extends billingflow.BillingFlowParams {

    final List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
        this.g = new com.google.android.gms.internal.play_billing.e_2<ProductDetailsParams>(productDetailsParamsList);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> productDetailsParamsList;

        private Builder() {
        }

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            this.productDetailsParamsList = new ArrayList<>(productDetailsParamsList);
            return this;
        }

        public BillingFlowParams build() {
            if (productDetailsParamsList == null || productDetailsParamsList.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new BillingFlowParams(productDetailsParamsList);
        }
    }

    public static class ProductDetailsParams extends o1.c_2 {

        protected ProductDetailsParams(billing.ProductInfo productDetails, String offerToken) {
            this.a = productDetails;
            this.b = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            private Builder() {
            }

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            // As in the library: a subscription needs an offer token.
            public ProductDetailsParams build() {
                Objects.requireNonNull(productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
                if (productDetails.getSubscriptionOfferDetails() != null) {
                    Objects.requireNonNull(offerToken, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
