package unnamed;

/**
 * Billing helper values shared by the billing results.
 */
public final class BillingHelper {
    /** Version of the billing library the results come from; 0 until set. */
    public static int version;
}
