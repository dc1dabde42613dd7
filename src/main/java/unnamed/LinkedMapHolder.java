/*
 * ViewModel holding one LinkedHashMap, which keeps entries in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapHolder extends androidx.lifecycle.ViewModel {
    public final LinkedHashMap entries = new LinkedHashMap();

    public LinkedMapHolder() {
        super();
    }
}
