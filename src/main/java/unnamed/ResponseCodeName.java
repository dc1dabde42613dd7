package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Names of the billing response codes, looked up by code for readable billing results.
 */
public enum ResponseCodeName {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    NETWORK_ERROR(12);

    /** Every name keyed by its code. */
    public static final Map<Integer, ResponseCodeName> byCode = new HashMap<>();

    static {
        for (ResponseCodeName name : values()) {
            byCode.put(name.code, name);
        }
    }

    public final int code;

    ResponseCodeName(int code) {
        this.code = code;
    }
}
