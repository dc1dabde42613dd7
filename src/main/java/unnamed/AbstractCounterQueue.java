/*
 * Gives an RxJava QueueDisposable whose only state is the inherited atomic integer. offer always
 * throws UnsupportedOperationException, so callers never push items into it.
 */
package unnamed;

import io.reactivex.rxjava3.operators.QueueDisposable;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractCounterQueue extends AtomicInteger implements QueueDisposable {
	private static final long serialVersionUID = -1001730202384742097L;

	@Override
	public final boolean offer(Object value) {
		throw new UnsupportedOperationException("Should not be called");
	}
}
