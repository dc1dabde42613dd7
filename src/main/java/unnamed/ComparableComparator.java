/*
 * Stateless singleton comparator that orders objects by their own compareTo; a left argument that
 * is not Comparable throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public enum ComparableComparator implements Comparator {
    INSTANCE;

    @Override
    public final int compare(Object left, Object right) {
        return ((Comparable) left).compareTo(right);
    }
}
