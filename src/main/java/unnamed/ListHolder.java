/*
 * Holds a text string and a list of items in final fields set by the constructor; DEFAULT_INDEX is
 * the constant 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListHolder {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public final String text;
    public final List items;

    public ListHolder(String text, List items) {
        this.text = text;
        this.items = items;
    }
}
