/*
 * Broadcast actions, each with a numeric code. toString returns the code as decimal text, not the
 * constant name.
 */
package unnamed;

public enum BillingAction{BROADCAST_ACTION_UNSPECIFIED(0),PURCHASES_UPDATED_ACTION(1),LOCAL_PURCHASES_UPDATED_ACTION(2),ALTERNATIVE_BILLING_ACTION(3);

    public final int code;

    BillingAction(int code) {
        this.code=code;
    }

    @Override
    public final String toString() {
        return Integer.toString(this.code);
    }
}
