/*
 * Abstract base that holds a non-null array of names; subclasses add their values to a set the
 * caller supplies.
 */
package unnamed;

import java.util.Set;

public abstract class EnumNameCollector {
    public final String[] names;

    public EnumNameCollector(String[] names) {
        names.getClass();
        this.names = names;
    }

    public abstract void collectValues(Set values);
}
