package unnamed;

import java.util.Iterator;
import java.util.Objects;

/**
 * Emits the iterator's elements through poll(), and is synchronous fused only.
 */
public final class IteratorSubscription extends b0 {
	public volatile boolean disposed;
	public boolean fused;
	public boolean started;
	public final wc1 actual;
	public boolean done;
	public final Iterator iterator;

	public IteratorSubscription(final wc1 observer, final Iterator<?> it) {
		super(1);
		this.actual = observer;
		this.iterator = it;
	}

	@Override
	public final void clear() {
		// After clear(), poll() returns null and isEmpty() is true.
		this.done = true;
	}

	/**
	 * Marks this subscription as fused and reports mode 1.
	 */
	@Override
	public final int d(int mode) {
		this.fused = true;
		return 1;
	}

	/**
	 * Marks this subscription as disposed.
	 */
	@Override
	public final void dispose() {
		this.disposed = true;
	}

	/**
	 * Returns true once the iterator is exhausted or the queue was cleared.
	 */
	@Override
	public final boolean isEmpty() {
		return this.done;
	}

	/**
	 * Returns the next element of the iterator, or null once it is exhausted.
	 */
	@Override
	public final Object poll() {
		if (this.done) {
			return null;
		}
		// The first poll calls next() without hasNext(), so an empty iterator must not reach this
		// point.
		if (this.started) {
			if (!this.iterator.hasNext()) {
				this.done = true;
				return null;
			}
		} else {
			this.started = true;
		}
		final Object next = this.iterator.next();
		// A null element throws NullPointerException instead of being returned, because null means
		// "no value" to poll().
		Objects.requireNonNull(next, "The iterator returned a null value");
		return next;
	}
}
