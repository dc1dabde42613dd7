/*
 * A queue and subscription that is always empty: poll gives null, request, clear and cancel do
 * nothing, and offer throws UnsupportedOperationException with a message chosen by variant.
 */
package unnamed;

public abstract class EmptyQueueSubscription
		implements ItemTypeResolver
		, FuseableQueue
		, FuseableSubscriber
{
	/** Selects the message thrown by {@link #offer(Object)}. */
	public final int variant;

	public EmptyQueueSubscription(final int variant) {
		this.variant = variant;
	}

	@Override
	public int resolveType(final int mode) {
		// Reports 2 whatever mode is asked.
		return 2;
	}

	@Override
	public void request(final long n) {
	}

	@Override
	public boolean isEmpty() {
		return true;
	}

	@Override
	public final boolean offer(final Object value) {
		switch (variant) {
			case 0:
				throw new UnsupportedOperationException("Should not be called!");
			default:
				throw new UnsupportedOperationException("Should not be called");
		}
	}

	@Override
	public Object poll() {
		return null;
	}

	@Override
	public void clear() {
	}

	@Override
	public void cancel() {
	}
}
