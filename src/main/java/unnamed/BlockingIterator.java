/*
 * Turns pushed events into a blocking pull iterator. onNext keeps only the newest Event in latest
 * and releases signal only when the slot was empty, so events that arrive before the consumer
 * takes one collapse into the most recent. hasNext waits on signal while current is empty, moves
 * the stored event into current and throws for an error event; next returns its value and clears
 * current so the following hasNext waits again.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 阻塞迭代器
 */
public final class BlockingIterator extends BaseObserver implements Iterator {

    // 可用通知量信号
    public final Semaphore signal;
    // 待处理的通知
    public final AtomicReference latest;
    public Event current;

    public BlockingIterator() {
        signal = new Semaphore(0);
        latest = new AtomicReference<>();
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        ErrorHandler.handle(e);
    }

    @Override
    public final boolean hasNext() {
        Event previous = current;
        // 错误通知
        if (previous != null && previous.value instanceof ErrorValue) {
            throw ErrorUtils.wrap(previous.error());
        }
        // Only waits after next has consumed the previous event; an event with a null value stays
        // in current, so later calls return false without blocking.
        if (previous == null) {
            try {
                // 等待新的通知
                signal.acquire();
            } catch (InterruptedException ex) {
                dispose();
                // Storing an error event makes every later hasNext rethrow at the first check
                // instead of waiting again.
                current = new Event(new ErrorValue(ex));
                throw ErrorUtils.wrap(ex);
            }
            // 获得消息
            Event next = (Event) latest.getAndSet(null);
            current = next;
            // 错误通知
            if (next.value instanceof ErrorValue) {
                throw ErrorUtils.wrap(next.error());
            }
        }
        // 值存在且不是错误
        Object value = current.value;
        return value != null && !(value instanceof ErrorValue);
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object raw = current.value;
            Object value = raw == null || raw instanceof ErrorValue ? null : raw;
            current = null;
            return value;
        }
        IterationUtils.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Read-only iterator.");
    }

    @Override
    public final void onNext(Object tNext) {
        Event notification = (Event) tNext;
        // Example: events A then B arrive before a take; A releases one permit, B only replaces A,
        // so the consumer wakes once and receives B.
        if (latest.getAndSet(notification) == null) signal.release();
    }

}
