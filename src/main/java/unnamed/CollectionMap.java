/*
 * Abstract base for a map-like store whose subclasses supply lookup, insertion, removal, sizing
 * and per-entry element access. The base adds a shared set-equality check and copies elements into
 * an array through size and getElement.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Map;
import java.util.Set;

public abstract class CollectionMap {
    public Object data;
    public Object keys;
    public Object values;

    // two floats and one int per entry
    public CollectionMap(int i) {
        this.keys = new float[i * 2];
        this.values = new int[i];
    }

    public CollectionMap() {
    }

    public abstract Map getMap();

    public abstract int indexOfKey(Object k);

    public abstract int indexOfValue(Object v);

    public abstract void putValue(Object k, Object v);

    public abstract void removeAt(int index);

    public abstract Object setValue(int index, Object v);

    public abstract void clearEntries();

    public abstract int size();

    public abstract Object getElement(int index, int offset);

    public abstract void resizeStorage();

    public abstract void clearCache();

    public abstract void freeArrays();

    public abstract void ensureCapacity();

    public abstract void commitChanges();

    public abstract void addAllFrom(MapBuilder map);

    /**
     * Equal when it is the same object, or another Set of the same size whose elements set all
     * contains. A NullPointerException or ClassCastException from containsAll counts as unequal.
     */
    public static boolean setEquals(Set set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set other = (Set) object;
            try {
                return set.size() == other.size() && set.containsAll(other);
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Follows the Collection.toArray contract: a too-short array is replaced by a new one of the
     * same component type sized to fit. offset is passed unchanged to getElement for every index.
     * For size 3 and an array of length 5, slots 0 to 2 get elements, slot 3 gets null, and slot 4
     * is left untouched.
     */
    public Object[] toArray(Object[] array, int offset) {
        int size = size();
        if (array.length < size) {
            Class componentType = array.getClass().getComponentType();
            Object[] resized = (Object[]) Array.newInstance(componentType, size);
            array = resized;
        }

        for (int i = 0; i < size; ++i) {
            Object element = getElement(i, offset);
            array[i] = element;
        }

        if (array.length > size) {
            array[size] = null;
        }

        return array;
    }
}
