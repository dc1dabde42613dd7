/*
 * Maps each upstream item to a completable source and runs those sources one at a time, in arrival
 * order, on a single reused InnerObserver. The AtomicInteger value is the work-in-progress
 * counter. Only the caller that raises it from 0 runs the drain loop; any other caller just
 * increments it, so the looping thread goes around again. Items wait in a fused source queue or in
 * a bounded SpscQueue. innerActive stops polling while an inner source runs. prefetch works as the
 * error mode: 1 terminates at the first error, 2 reports a collected error between inner sources,
 * and any other value reports it only once upstream is done and the queue is empty.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatMapSingleObserver extends AtomicInteger
        implements Observer, Disposable {

    private static final long serialVersionUID = 3610901111000061034L;

    public final CompletableObserver downstream;

    public final Mapper mapper;

    /**
     * A single instance is reused for every inner source, which is why only one inner may be
     * subscribed at a time.
     */
    public final InnerObserver innerObserver;

    public final ErrorCollector errors;

    public final int prefetch;

    /**
     * Capacity of the SpscQueue used when the upstream cannot be fused.
     */
    public final int bufferSize;

    public ViewTypeBase queue;

    public Disposable upstream;

    public volatile boolean cancelled;

    public volatile boolean done;

    public volatile boolean innerActive;

    public ConcatMapSingleObserver(CompletableObserver observer, Mapper mapper,
                                   int prefetch, int bufferSize) {
        this.downstream = observer;
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.bufferSize = bufferSize;
        this.errors = new ErrorCollector();
        this.innerObserver = new InnerObserver(this);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper.f(upstream, disposable)) {
            upstream = disposable;

            if (disposable instanceof FuseableSubscriber) {
                ItemTypeResolver qd = (FuseableSubscriber) disposable;

                // 1: the source is already complete, 2: items arrive later
                int m = qd.resolveType(3);
                // Mode 1 means all items are already in the fused queue, so done is set and
                // draining starts at once.
                if (m == 1) {
                    queue = qd;
                    done = true;

                    downstream.onSubscribe(this);

                    drain();
                    return;
                }
                // Mode 2 means the fused source fills the queue itself and then calls onNext to
                // wake the drain.
                if (m == 2) {
                    queue = qd;

                    downstream.onSubscribe(this);
                    return;
                }
            }

            queue = new SpscQueue(bufferSize);

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object value) {
        // A null value is not queued. In fused async mode the call only triggers drain, because
        // the item is already in the queue.
        if (value != null) {
            queue.offer(value);
        }
        drain();
    }

    @Override
    public void onError(Throwable throwable) {
        if (errors.a(throwable)) {
            // mode 1 terminates on the first error
            if (prefetch == 1) {
                cancelled = true;
                InnerObserver inner = innerObserver;
                inner.getClass();
                DisposableHelper.a(inner);
                errors.c(downstream);
                // The queue is cleared here only when no drain is running. A running drain sees
                // cancelled on its next pass and clears the queue itself.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            } else {
                done = true;
                drain();
            }
        }
    }

    @Override
    public void onComplete() {
        done = true;
        drain();
    }

    @Override
    public void dispose() {
        cancelled = true;
        upstream.dispose();
        InnerObserver inner = innerObserver;
        inner.getClass();
        DisposableHelper.a(inner);
        errors.b();

        if (getAndIncrement() == 0) {
            queue.clear();
        }
    }

    public final void drain() {
        if (getAndIncrement() != 0) {
            return;
        }

        final ErrorCollector errors = this.errors;

        final int status = prefetch;

        for (;;) {

            if (cancelled) {
                queue.clear();
                return;
            }

            if (!innerActive) {

                // Mode 2 checks for a collected error only at a boundary, when no inner source is
                // active, so the current inner is allowed to finish first.
                if (status == 2 && errors.get() != null) {
                    cancelled = true;
                    queue.clear();
                    errors.c(downstream);
                    return;
                }

                // done is read before poll. If the flag was set and poll still finds nothing, no
                // item can arrive later, so completing is correct.
                boolean d = done;

                CompletableSource cs;

                boolean empty;

                try {
                    Object v = queue.poll();

                    if (v != null) {
                        Object item =
                                mapper.apply(v);
                        Objects.requireNonNull(item,
                                "The mapper returned a null CompletableSource");
                        cs = (CompletableSource) item;
                        empty = false;
                    } else {
                        cs = null;
                        empty = true;
                    }
                } catch (Throwable ex) {
                    Exceptions.B(ex);
                    cancelled = true;
                    queue.clear();
                    upstream.dispose();
                    errors.a(ex);
                    errors.c(downstream);
                    return;
                }

                // With upstream finished and the queue empty, errors.c terminates the downstream.
                if (d && empty) {
                    cancelled = true;
                    errors.c(downstream);
                    return;
                }

                // innerActive is set before subscribing. Items that arrive while the inner runs
                // stay queued until the inner clears the flag and drains again.
                if (!empty) {
                    innerActive = true;
                    InnerObserver inner = innerObserver;
                    ((CompletableBase) cs).b(inner);
                }
            }

            // Loops again if more calls came in during this pass. For example, two missed signals
            // make the counter 3, so the loop repeats until it drops to 0.
            if (decrementAndGet() == 0) {
                break;
            }
        }
    }

}
