package unnamed;

import com.android.billingclient.api.ProductDetails;

public final class KeyedItem {
    public final ProductDetails item;
    public final String key;

    /**
     * primary must be a ProductDetails and secondary a String, otherwise the casts throw
     * ClassCastException.
     */
    public KeyedItem(DispatchHelper messageAndKey) {
        this.item = (ProductDetails) messageAndKey.primary;
        this.key = (String) messageAndKey.secondary;
    }
}
