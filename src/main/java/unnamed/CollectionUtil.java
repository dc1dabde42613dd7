/*
 * Appends every element of an Iterable to an ArrayList, with one bulk addAll when the source is a
 * Collection and single adds otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public abstract class CollectionUtil {
    public static void addAll(ArrayList list, Iterable<?> elements) {
        if (elements instanceof Collection) {
            list.addAll((Collection<?>) elements);
        } else {
            for (Object element : elements) {
                list.add(element);
            }
        }
    }
}
