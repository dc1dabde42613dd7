/*
 * Read-only list iterator over an UnmodifiableStringList's source list, starting at the given
 * index. Moves and index queries go to the source's own iterator, and each element is cast to
 * String. add, set and remove always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ImmutableStringListIterator implements ListIterator {
    public final ListIterator delegate;

    public ImmutableStringListIterator(UnmodifiableStringList list, int index) {
        this.delegate = list.source.listIterator(index);
    }

    @Override
    public final void add(Object element) {
        // The cast runs before the throw, so a non-String argument throws ClassCastException
        // instead.
        String str = ((String) element);
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final Object next() {
        // An element that is not a String makes this cast throw ClassCastException.
        return (String) this.delegate.next();
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final Object previous() {
        return (String) this.delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object element) {
        String str = (String) element;
        throw new UnsupportedOperationException();
    }
}
