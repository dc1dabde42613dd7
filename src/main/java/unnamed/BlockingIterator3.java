/*
 * Turns a push-style event source into a blocking Iterator. The producer's onNext, onError and
 * onComplete calls fill a single-producer single-consumer queue or set the terminal fields, and
 * each wakes any waiting consumer through a lock condition. hasNext, on the consumer thread, waits
 * on that condition until an item arrives, the source ends or the iterator is disposed. The
 * upstream disposable sits in the inherited reference, so dispose cancels it and also wakes any
 * waiter.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class BlockingIterator3
	extends AtomicReference<DisposableResource>
	implements EventObserver, Iterator, DisposableResource
{

	private static final long serialVersionUID =
			6695226475494099826L;

	public final SpscQueue queue;

	public final ReentrantLock lock;

	public final Condition notEmpty;

	public volatile boolean done;

	public volatile Throwable error;

	public BlockingIterator3(int batchSize) {
		this.queue = new SpscQueue(batchSize);
		this.lock = new ReentrantLock();
		this.notEmpty = lock.newCondition();
	}

	public final boolean isDisposed() {
		return DisposableUtils.isDisposed(get());
	}

	public final void signalWaiters() {
		ReentrantLock lock = this.lock;
		lock.lock();
		try {
			notEmpty.signalAll();
		} finally {
			lock.unlock();
		}
	}

	@Override
	public final void dispose() {
		DisposableUtils.dispose(this);

		signalWaiters();
	}

	@Override
	public final boolean hasNext() {

		for (;;) {
			if (isDisposed()) {
				Throwable e = error;
				if (e != null) {
					throw ExceptionUtils.toRuntime(e);
				}
				return false;
			}
			// done is read before the queue, so seeing done and then an empty queue means no item
			// offered before completion was missed.
			boolean d = done;
			boolean empty = queue.isEmpty();
			// A stored error is thrown as soon as done is seen, even while items are still queued.
			if (d) {
				Throwable e = error;
				if (e != null) {
					throw ExceptionUtils.toRuntime(e);
				}
				if (empty) {
					return false;
				}
			}
			if (empty) {
				try {
					lock.lock();
					try {
						// The condition is checked again under the lock that signalWaiters also
						// takes, so a signal cannot slip in between the check and await.
						while (!done
								&& queue.isEmpty()
								&& !isDisposed()) {
							notEmpty.await();
						}
					} finally {
						lock.unlock();
					}
				} catch (InterruptedException e) {
					// On interrupt it cancels upstream and wakes other waiters before rethrowing,
					// so nobody stays blocked on a dead source.
					DisposableUtils.dispose(this);
					signalWaiters();
					throw ExceptionUtils.toRuntime(e);
				}
			} else {
				return true;
			}
		}
	}

	@Override
	public final Object next() {
		if (hasNext()) {
			return queue.poll();
		} else {
			CommonErrors.noSuchElement();
		}
		return null;
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException(
			"remove");
	}

	@Override
	public final void onComplete() {
		done = true;

		signalWaiters();
	}

	@Override
	public final void onError(Throwable t) {
		error = t;
		done = true;

		signalWaiters();
	}

	@Override
	public final void onNext(Object t) {
		queue.offer(t);

		signalWaiters();
	}

	@Override
	public final void onSubscribe(DisposableResource d) {
		DisposableUtils.attach(this, d);
	}
}
