/*
 * Stand-in for Google Play Billing Library (com.android.billingclient:billing), not served by any registry here:
 * the products (id and type) a product-details query asks about.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class QueryProductDetailsParams {
    private final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> productList;

        Builder() {
        }

        /** All products must be of one type; "play_pass_subs" may sit beside one other type. */
        public Builder setProductList(List<Product> productList) {
            if (productList == null || productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            Set<String> types = new HashSet<>();
            for (Product product : productList) {
                if (!"play_pass_subs".equals(product.productType)) {
                    types.add(product.productType);
                }
            }
            if (types.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            this.productList = new ArrayList<>(productList);
            return this;
        }

        public QueryProductDetailsParams build() {
            if (productList == null) {
                throw new IllegalArgumentException("Product list must be set.");
            }
            return new QueryProductDetailsParams(productList);
        }
    }

    public static final class Product {
        final String productId;
        final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            Builder() {
            }

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            public Product build() {
                if (productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (productType == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                return new Product(productId, productType);
            }
        }
    }
}
