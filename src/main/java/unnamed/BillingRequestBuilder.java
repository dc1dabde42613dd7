package unnamed;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;

public final class BillingRequestBuilder {
    public QueryProductDetailsParams products;

    /**
     * Shares the same products reference instead of copying it.
     */
    public BillingRequestBuilder(BillingRequestBuilder builder) {
        products = builder.products;
    }

    /**
     * An empty list, or one mixing product types, is reported (IllegalArgumentException from the
     * billing library's builder) and leaves products unchanged.
     * "play_pass_subs" is left out of the type check, so it may sit alongside one other type.
     */
    public void setProductList(ArrayList productList) {
        products = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
    }
    public BillingRequestBuilder() {
    }
}
