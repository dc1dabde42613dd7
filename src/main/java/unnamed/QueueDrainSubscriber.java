/*
 * Abstract base for an observer that queues incoming items and leaves emission to a subclass's
 * drain; period, unit and bufferSize are kept for subclasses. Upstream items go into the queue,
 * while completion and errors set done or error, and each of these then calls drain. Termination
 * is counted in wip, which starts at 1. The first finish call, made from dispose or run, clears
 * the queue, disposes upstream, marks the observer terminated and drains once more.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class QueueDrainSubscriber
        extends AtomicInteger
        implements Observer, Disposable {
    private static final long serialVersionUID = 5724293814035355511L;

    public final Observer downstream;
    public final ArrayQueue queue;
    public final AtomicInteger wip;
    public final AtomicBoolean cancelled;
    public long emitted;
    public volatile boolean done;
    public Throwable error;
    public Disposable upstream;
    public volatile boolean terminated;
    public final TimeUnit unit;
    public final long period;
    public final int bufferSize;

    public QueueDrainSubscriber(Observer actual, long period, TimeUnit unit, int bufferSize) {
        this.downstream = actual;
        this.queue = new ArrayQueue(26);
        this.period = period;
        this.unit = unit;
        this.bufferSize = bufferSize;
        this.cancelled = new AtomicBoolean();
        wip = new AtomicInteger(1);
    }

    @Override
    public final void dispose() {
        // The compare-and-set lets only the first dispose reach finish.
        if (cancelled.compareAndSet(false, true)) {
            finish();
        }
    }

    public final void finish() {
        // Because wip starts at 1, this clean-up runs only on the first finish; later calls take
        // the count below zero and do nothing.
        if (wip.decrementAndGet() == 0) {
            clearQueue();

            // upstream is set in onSubscribe, so finish needs onSubscribe to have run first.
            upstream.dispose();
            terminated = true;
            drain();
        }
    }

    public abstract void clearQueue();

    public abstract void onStart();

    @Override
    public final void onNext(Object t) {
        queue.offer(t);
        drain();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Only when DisposableHelper.validate accepts d is it stored; downstream then learns of
        // this observer before onStart runs.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;

            downstream.onSubscribe(this);
            onStart();
        }
    }

    @Override
    public final void onError(Throwable e) {
        // error is written before the volatile done, so a drain that sees done also sees error.
        error = e;
        done = true;
        drain();
    }

    @Override
    public final void onComplete() {
        done = true;
        drain();
    }

    public abstract void drain();

    public void run() {
        finish();
    }

}
