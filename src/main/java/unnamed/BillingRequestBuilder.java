package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class BillingRequestBuilder {
    public FrozenList products;

    /**
     * Shares the same products reference instead of copying it.
     */
    public BillingRequestBuilder(BillingRequestBuilder builder) {
        products = builder.products;
    }

    /**
     * An empty list, or one mixing product types, is reported and leaves products unchanged.
     * "play_pass_subs" is left out of the type check, so it may sit alongside one other type.
     */
    public void setProductList(ArrayList productList) {
        if (!productList.isEmpty()) {
            HashSet productTypes = new HashSet<>();
            Iterator iterator = productList.iterator();

            while(iterator.hasNext()) {
                ProductEntry product= (ProductEntry)iterator.next();
                if (!"play_pass_subs".equals(product.productType)) {
                    productTypes.add(product.productType);
                }
            }

            if (productTypes.size() > 1) {
                Logger.reportIllegalArgument("All products should be of the same product type.");
            } else {
                products = FrozenList.copyOf(productList);
            }

        } else {
            Logger.reportIllegalArgument("Product list cannot be empty.");
        }
    }
    public BillingRequestBuilder() {
    }
}
