/*
 * Makes an ItemSequence usable in for-each loops; each iterator() call starts a fresh ItemIterator
 * on it.
 */
package unnamed;

import java.util.Iterator;

public final class ItemIterable implements Iterable, MappedMarker {
    public final ItemSequence source;

    public ItemIterable(ItemSequence source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new ItemIterator(source);
    }
}
