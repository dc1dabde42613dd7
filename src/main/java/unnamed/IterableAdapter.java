/*
 * Wraps an object as an ItemSequence and picks the iterator by kind: 0 gives the List's own
 * iterator, 1 gives a SequenceIterator over this adapter, and any other kind returns source
 * itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class IterableAdapter implements ItemSequence {

    public final Object source;
    public final int kind;

    public IterableAdapter(Object searchView, int kind) {
        this.kind = kind;
        this.source = searchView;
    }

    @Override
    public final Iterator iterator() {
        Iterator it;

        switch (kind) {
            case 0:
                it = ((List) ((Object) source)).iterator();
                return it;

            case 1:
                it = new SequenceIterator(this);
                return it;

            default:
                break;
        }

        // Any other kind hands out source as it is, so it must already be an Iterator, and
        // repeated calls return that same iterator.
        it = ((Iterator) ((Object) source));
        return it;
    }
}
