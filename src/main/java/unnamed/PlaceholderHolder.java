/*
 * Holds a static VOID constant whose value is null.
 */
package unnamed;

import java.util.HashSet;

public abstract class PlaceholderHolder {
    public static final Object VOID = null;

    static {
        new HashSet<>();
    }
}
