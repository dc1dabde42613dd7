/*
 * Stand-in for Google Play Billing Library (com.android.billingclient:billing), not served by any registry here:
 * what BillingClient.launchBillingFlow is asked to sell (a SkuDetails or a list of ProductDetailsParams).
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    private final List<SkuDetails> skuDetails;
    private final List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(List<SkuDetails> skuDetails, List<ProductDetailsParams> productDetailsParamsList) {
        this.skuDetails = skuDetails;
        this.productDetailsParamsList = productDetailsParamsList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * This package-private helper is not in the library's public API. It lists the SKU of each
     * SkuDetails first, then the product id of each ProductDetailsParams, so one SkuDetails gives
     * a one-element list.
     */
    List<String> productIds() {
        List<String> ids = new ArrayList<>();
        for (SkuDetails details : skuDetails) {
            ids.add(details.getSku());
        }
        for (ProductDetailsParams params : productDetailsParamsList) {
            ids.add(params.productDetails.getProductId());
        }
        return ids;
    }

    public static final class Builder {
        private final List<SkuDetails> skuDetails = new ArrayList<>();
        private final List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

        Builder() {
        }

        public Builder setSkuDetails(SkuDetails details) {
            skuDetails.clear();
            skuDetails.add(details);
            return this;
        }

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            productDetailsParamsList.clear();
            productDetailsParamsList.addAll(list);
            return this;
        }

        public BillingFlowParams build() {
            if (skuDetails.isEmpty() && productDetailsParamsList.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new BillingFlowParams(new ArrayList<>(skuDetails), new ArrayList<>(productDetailsParamsList));
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            Builder() {
            }

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public ProductDetailsParams build() {
                if (productDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                if (productDetails.getSubscriptionOfferDetails() != null && offerToken == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
