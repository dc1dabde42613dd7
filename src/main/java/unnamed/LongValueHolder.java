/*
 * Serializable, mutable long holder whose string form is its plain decimal value, so 42 prints as
 * "42".
 */
package unnamed;

import java.io.Serializable;

public final class LongValueHolder implements Serializable {
    public long value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
