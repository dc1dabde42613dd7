/*
 * Maps each upstream item through mapper to an inner source and subscribes to those sources one at
 * a time, so inner output reaches downstream in source order. Items wait in queue, which is either
 * the source's own fused queue or an SpscQueue sized by prefetch. Every signal ends in drain(),
 * which uses the inherited AtomicInteger as a work counter so only one run() loop is ever
 * scheduled on worker at a time. That loop polls a new item only while innerActive is false.
 * Failures gather in errors and end the stream at once unless delayErrors is set.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatMapObserver extends AtomicInteger implements Observer, Disposable, Runnable {
    private static final long serialVersionUID = -6951100001833242599L;
    public volatile boolean done;
    public final Observer downstream;
    public final Mapper mapper;
    public ViewTypeBase queue;
    public final boolean delayErrors;
    public final ErrorCollector errors;
    public final InnerObserver inner;
    public volatile boolean cancelled;
    public final TaskWorker worker;
    public Disposable upstream;
    public volatile boolean innerActive;
    public final int prefetch;
    public int sourceMode;

    public ConcatMapObserver(final Observer observer, final Mapper mapper, final int prefetch,
                             final boolean delayErrors, final TaskWorker worker) {
        this.downstream = observer;
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.delayErrors = delayErrors;
        this.errors = new ErrorCollector();
        this.inner = new InnerObserver(observer, this);
        this.worker = worker;
    }

    @Override
    public void onSubscribe(final Disposable disposable) {
        // Only a disposable that validate accepts is stored; otherwise the rest of the setup is
        // skipped.
        if (DisposableHelper.validate(upstream, disposable)) {
            upstream = disposable;

            if (disposable instanceof FuseableSubscriber) {
                FusedQueue fusedQueue = (FuseableSubscriber) disposable;

                // Mode 1: the source has already delivered everything; mode 2: items arrive later
                final int requestFusion = fusedQueue.resolveType(3);
                // In mode 1 the queue already holds every item, so done is set and the loop is run
                // at once: once poll returns null, it means the stream has ended.
                if (requestFusion == 1) {
                    sourceMode = requestFusion;
                    queue = fusedQueue;
                    done = true;
                    downstream.onSubscribe(this);
                    drain();
                    return;
                }
                // In mode 2 items reach the shared queue without onNext carrying them, so onNext
                // calls only serve to wake the loop.
                if (requestFusion == 2) {
                    sourceMode = requestFusion;
                    queue = fusedQueue;
                    downstream.onSubscribe(this);
                    return;
                }
            }

            // Without fusion the observer buffers items itself, with room for prefetch of them.
            queue = new SpscQueue(prefetch);
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(final Object t) {
        // Only in mode 0 is t a real item; in fused modes it is ignored and the call just triggers
        // a drain.
        if (sourceMode == 0) {
            queue.offer(t);
        }
        drain();
    }

    @Override
    public void onError(final Throwable t) {
        // If the collector refuses the error, it is dropped and done stays unchanged.
        if (errors.tryAddError(t)) {
            done = true;
            drain();
        }
    }

    @Override
    public void onComplete() {
        done = true;
        drain();
    }

    @Override
    public void dispose() {
        // cancelled is set first so a loop already running clears the queue and stops on its next
        // pass.
        cancelled = true;
        upstream.dispose();
        DisposableHelper.dispose(inner);
        worker.dispose();
        errors.terminate();
    }

    public void drain() {
        // A nonzero count means a loop is already running; the increment tells it to go round
        // again. Example: 0 to 1 schedules run(), a second drain moves 1 to 2 and returns, and the
        // loop's decrement to 1 makes it repeat instead of exiting.
        if (getAndIncrement() != 0) {
            return;
        }
        worker.schedule(this);
    }

    @Override
    public void run() {
        final Observer downstream = this.downstream;
        final ViewTypeBase queue = this.queue;
        final ErrorCollector errors = this.errors;

        for (; ; ) {
            if (!innerActive) {
                if (cancelled) {
                    queue.clear();
                    return;
                } else {
                    // Without delayErrors, the first collected error ends the stream even if items
                    // are still queued.
                    if (!delayErrors && errors.get() != null) {
                        queue.clear();
                        cancelled = true;
                        errors.terminateInto(downstream);
                        worker.dispose();
                        return;
                    }

                    // done is read before polling, so a null poll with d true proves nothing
                    // arrived between the two reads.
                    boolean d = done;
                    Object v;
                    try {
                        v = queue.poll();
                    } catch (final Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        cancelled = true;
                        upstream.dispose();
                        errors.tryAddError(ex);
                        errors.terminateInto(downstream);
                        worker.dispose();
                        return;
                    }

                    final boolean empty = v == null;

                    // terminateInto sends downstream either the collected error or completion.
                    if (d && empty) {
                        cancelled = true;
                        errors.terminateInto(downstream);
                        worker.dispose();
                        return;
                    }

                    if (!empty) {
                        ObservableSource source;

                        try {
                            Object map = mapper.apply(v);
                            Objects.requireNonNull(map, "The mapper returned a null ObservableSource");
                            source = (ObservableSource) map;
                        } catch (final Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            cancelled = true;
                            upstream.dispose();
                            queue.clear();
                            errors.tryAddError(ex);
                            errors.terminateInto(downstream);
                            worker.dispose();
                            return;
                        }

                        // A Supplier source is read directly instead of being subscribed to: a
                        // null value is skipped, and a failure is only collected, so the loop goes
                        // on and, without delayErrors, ends at its next error check.
                        if (source instanceof Supplier) {
                            Object u;
                            try {
                                u = ((Supplier) source).get();
                            } catch (final Throwable ex) {
                                Exceptions.throwIfFatal(ex);
                                errors.tryAddError(ex);
                                continue;
                            }
                            if (u != null && !cancelled) {
                                downstream.onNext(u);
                            }
                            continue;
                        }

                        // Set before subscribing, so the loop stops polling until innerActive is
                        // cleared and drain is called again.
                        innerActive = true;
                        source.subscribe(inner);
                    }
                }
            }

            // Exits only once every drain request made during this pass has been handled.
            if (decrementAndGet() == 0) {
                return;
            }
        }
    }
}
