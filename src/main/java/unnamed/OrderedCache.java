/*
 * Cache that keeps entries in insertion order in the base class's linked list, with the head in e
 * and the tail in f, and each entry linking forward through g and back through h. The entryIndex
 * map makes key lookup a hash lookup instead of a list walk. put never overwrites, and remove
 * keeps the map in step with the list.
 */
package unnamed;

import java.util.HashMap;

public final class OrderedCache extends LinkedCacheBase {

    public final HashMap entryIndex;

    public OrderedCache() {
        entryIndex = new HashMap();
    }

    @Override
    public final CacheEntry getEntry(Object key) {
        return (CacheEntry) entryIndex.get(key);
    }

    @Override
    public final Object put(Object k, Object v) {
        CacheEntry existing = getEntry(k);
        if (existing != null) {
            // Acts as put-if-absent: an existing key keeps its value, and that value (entry field
            // f) is returned.
            return existing.f;
        }
        CacheEntry newEntry = new CacheEntry(k, v);
        // h is incremented only when a new entry is appended.
        h++;
        CacheEntry tail = this.f;
        // In an empty list the new entry becomes both head and tail; otherwise it is linked after
        // the old tail.
        if (tail == null) {
            e = newEntry;
            this.f = newEntry;
        } else {
            tail.g = newEntry;
            newEntry.h = tail;
            this.f = newEntry;
        }
        entryIndex.put(k, newEntry);
        return null;
    }

    @Override
    public final Object remove(Object k) {
        Object found = super.remove(k);
        // The key is also dropped from the index, so getEntry does not return an entry the list no
        // longer holds.
        entryIndex.remove(k);
        return found;
    }
}
