/*
 * Maps each upstream value through mapper to a SingleSource and subscribes to these one at a time,
 * so their results reach downstream in upstream order. onNext queues values, and every event
 * funnels into drain. The AtomicInteger count lets only one thread run drain at once, while other
 * callers just raise the count. state tracks the current inner source: 0 idle, 1 subscribed and
 * waiting, 2 with a result held in item. Errors gather in errors, and prefetch decides when they
 * end the stream.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatSingleDrainer extends AtomicInteger implements Observer, Disposable {
    private static final long serialVersionUID = -9140123220065488293L;
    public final Observer downstream;
    public final ErrorCollector errors;
    public final InnerObserver innerObserver;
    public final Mapper mapper;
    /**
     * Used as the error mode in drain: 1 ends on the first error, 2 ends once no inner source is
     * active, and any other value ends only after the queue empties with upstream done.
     */
    public final int prefetch;
    public final SpscQueue queue;
    public volatile boolean done, cancelled;
    public volatile int state;
    public Object item;
    public Disposable upstream;

    public ConcatSingleDrainer(Observer _downstream, Mapper _mapper, int capacityHint, int _prefetch) {
        downstream = _downstream;
        mapper = _mapper;
        prefetch = _prefetch;
        errors = new ErrorCollector();
        innerObserver = new InnerObserver(this);
        queue = new SpscQueue(capacityHint);
    }

    public final void drain() {
        // A nonzero previous count means another thread is draining; its loop sees the increment
        // through missed and repeats instead.
        if (getAndIncrement() == 0) {
            Observer observer = downstream;
            int mode = prefetch;
            SpscQueue queue2 = queue;
            ErrorCollector errorCollector = errors;
            int missed = 1;
            for (;;) {
                if (cancelled) {
                    queue2.clear();
                    item = null;
                } else {
                    int state2 = state;
                    if (errorCollector.get() != null && (mode == 1 || (mode == 2 && state2 == 0))) {
                        queue2.clear();
                        item = null;
                        errorCollector.tryTerminateConsumer(observer);
                        return;
                    }
                    if (state2 == 0) {
                        boolean d = done;
                        Object v = queue2.poll();
                        boolean empty = v == null;
                        // done is read before polling, so a value queued before onComplete set
                        // done is still polled first, and an empty poll after seeing done means
                        // nothing is left.
                        if (d && empty) {
                            errorCollector.tryTerminateConsumer(observer);
                            return;
                        } else if (!empty) {
                            SingleSource _singleSource;
                            try {
                                Object mapped = mapper.apply(v);
                                // A null result throws here and is caught below, which ends the
                                // stream with that NullPointerException.
                                Objects.requireNonNull(mapped, "The mapper returned a null SingleSource");
                                _singleSource = (SingleSource) mapped;
                            } catch (Throwable ex) {
                                Exceptions.throwIfFatal(ex);
                                upstream.dispose();
                                queue2.clear();
                                errorCollector.addThrowable(ex);
                                errorCollector.tryTerminateConsumer(observer);
                                return;
                            }


                            // Set before subscribing, so a drain started while subscribe runs does
                            // not map and subscribe the next value.
                            state = 1;
                            InnerObserver inner = innerObserver;
                            ((Single) _singleSource).subscribe(inner);
                        }
                    } else if (state2 == 2) {
                        Object v = item;
                        item = null;
                        observer.onNext(v);
                        state = 0;
                        // Loops without lowering missed, so the next queued value is mapped
                        // straight away.
                        continue;
                    }
                }
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }

    @Override
    public final void dispose() {
        cancelled = true;
        upstream.dispose();
        DisposableHelper.dispose(innerObserver);
        errors.tryTerminate();
        // If no drain is running, clears here and leaves the counter raised, so later drain calls
        // never enter; otherwise the running loop sees cancelled and clears.
        if (getAndIncrement() == 0) {
            queue.clear();
            item = null;
        }
    }

    @Override
    public final void onComplete() {
        done = true;
        drain();
    }

    @Override
    public final void onError(Throwable throwable) {
        if (errors.addThrowable(throwable)) {
            if (prefetch == 1) {
                DisposableHelper.dispose(innerObserver);
            }
            done = true;
            drain();
        }
    }

    @Override
    public final void onNext(Object value) {
        queue.offer(value);
        drain();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(upstream, disposable)) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }
    }
}
