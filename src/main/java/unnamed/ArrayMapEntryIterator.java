/*
 * Iterates over a CollectionMap's entries by position and acts as its own Map.Entry. Each next()
 * call moves index forward and returns this same object, so an entry handed out earlier always
 * reflects the iterator's current position. Keys are read from column 0 and values from column 1
 * through getElement. next() sets the valid flag and remove() clears it; while the flag is false,
 * the entry accessors log an error and return a default.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ArrayMapEntryIterator implements Iterator, Map.Entry {
    public int index;
    public int last;
    public boolean valid;
    public final CollectionMap map;

    public ArrayMapEntryIterator(CollectionMap map) {
        this.map = map;
        this.valid = false;
        // Example: a map of size 3 gives last = 2. With index starting at -1, next() yields
        // positions 0, 1 and 2, then hasNext() is false.
        this.last = map.size() - 1;
        this.index = -1;
    }

    public final boolean equals(Object obj) {
        boolean matches;
        if (!this.valid) {
            Logger.error("This container does not support retaining Map.Entry objects");
            return false;
        } else if (!(obj instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object element = this.map.getElement(this.index, 0);
            // Keys and values are compared with null-aware equality: both null, or equals() true.
            if (key == element || (key != null && key.equals(element))) {
                Object value = entry.getValue();
                Object element2 = this.map.getElement(this.index, 1);
                if (value == element2 || (value != null && value.equals(element2))) {
                    matches = true;
                } else {
                    matches = false;
                }
                return matches;
            } else {
                return false;
            }
        }
    }

    public final Object getKey() {
        if (this.valid) {
            return this.map.getElement(this.index, 0);
        }
        Logger.error("This container does not support retaining Map.Entry objects");
        return null;
    }

    public final Object getValue() {
        if (this.valid) {
            return this.map.getElement(this.index, 1);
        }
        Logger.error("This container does not support retaining Map.Entry objects");
        return null;
    }

    public final boolean hasNext() {
        return this.index < this.last;
    }

    public final int hashCode() {
        int keyHash;
        if (this.valid) {
            Object element = this.map.getElement(this.index, 0);
            Object element2 = this.map.getElement(this.index, 1);
            if (element == null) {
                keyHash = 0;
            } else {
                keyHash = element.hashCode();
            }
            // A null key or value counts as 0, giving keyHash ^ valueHash as the Map.Entry
            // contract requires.
            int hash = keyHash ^ 0;
            if (element2 != null) {
                hash = keyHash ^ element2.hashCode();
            }
            return hash;
        }
        Logger.error("This container does not support retaining Map.Entry objects");
        return 0;
    }

    public final Object next() {
        if (hasNext()) {
            this.index++;
            this.valid = true;
            return this;
        } else {
            Assertions.noSuchElement();
            return null;
        }
    }

    public final void remove() {
        if (this.valid) {
            this.map.removeAt(this.index);
            // Both bounds step back by one, so the next call to next() returns position index
            // again over one fewer element.
            this.index--;
            this.last--;
            this.valid = false;
            return;
        }
        // Reached before the first next() or on a second remove() in a row, because valid is false
        // in both cases.
        throw new IllegalStateException();
    }

    public final Object setValue(Object obj) {
        if (this.valid) {
            return this.map.setValue(this.index, obj);
        }
        Logger.error("This container does not support retaining Map.Entry objects");
        return null;
    }

    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
