/*
 * Adapts a BlockingPublisher to a read-only Iterator over its latest field. hasNext caches that
 * value in pending and reports false once it is the completion sentinel. next returns the cached
 * value, throws NoSuchElementException at completion, or rethrows an error notification's
 * exception unchecked.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class BlockingIterator2 implements Iterator {
    public final BlockingPublisher source;
    public Object pending;

    public BlockingIterator2(BlockingPublisher source) {
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        return (pending = source.latest) != CompletionSentinel.COMPLETE;
    }

    @Override
    public final Object next() {
        try {
            if (pending == null) {
                pending = source.latest;
            }
            Object value = pending;
            if (value == CompletionSentinel.COMPLETE) {
                throw new NoSuchElementException();
            } else if (value instanceof ErrorNotification) {
                throw ExceptionHelper.toRuntime(((ErrorNotification) value).exception);
            }
            return value;
        } finally {
            // Clearing pending makes the following next re-read source.latest, unless hasNext
            // caches a value first.
            pending = null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Read only iterator");
    }
}
