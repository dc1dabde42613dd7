package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Extends AtomicInteger so subclasses can use it as a counter. Calling offer always throws.
 */
public abstract class AbstractCounterQueue extends AtomicInteger implements FuseableSubscriber {
	private static final long serialVersionUID = -1001730202384742097L;

	@Override
	public final boolean offer(Object value) {
		throw new UnsupportedOperationException("Should not be called");
	}
}
