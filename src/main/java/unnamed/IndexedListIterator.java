/*
 * Read-only ListIterator over an IndexedList that moves an index between 0 and a size captured
 * when the iterator is built. next returns the item at the index and then advances; previous steps
 * back and then returns, so alternating the two calls returns the same item. add and set always
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends BaseIndexedIterator implements ListIterator {
    /**
     * Captured once, so hasNext does not see later changes to the list's size.
     */
    public final int size;
    public int index;
    public final IndexedList list;

    public IndexedListIterator(IndexedList list, int index) {
        // Passes 0 to the superclass constructor; the start position is kept in index instead.
        super(0);
        int size = list.size();
        Preferences.checkPositionIndex(index, size);
        this.size = size;
        this.index = index;
        this.list = list;
    }

    public final Object getItem(int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            return this.getItem(this.index++);
        }
        Assertions.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            return this.getItem(--this.index);
        } else {
            Assertions.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final int previousIndex() {
        // Gives -1 at the start, following the ListIterator convention.
        return this.index - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
