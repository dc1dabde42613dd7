package unnamed;

import java.util.List;

/**
 * Billing listener for product details (prices) of the Prime products. The default does nothing,
 * so a screen that does not show prices need not implement it.
 */
public interface FragmentHost {
    default void onProductDetailsResult(ObjectPoolBase billingResult, List productDetailsList) {
    }
}
