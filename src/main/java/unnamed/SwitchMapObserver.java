/*
 * Switches to a new inner ObservableSource on every upstream item, so only the source mapped from
 * the latest item stays subscribed. index numbers the items, and each SwitchInner is created with
 * its number and item. inner holds the current SwitchInner, or DISPOSED once onError, onComplete
 * or dispose has cleared it. A mapper failure disposes everything and reports the error
 * downstream.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapObserver
        implements Observer, Disposable {

    public final DownstreamObserver downstream;

    public final Mapper mapper;

    public final AtomicReference inner;

    public Disposable upstream;

    public volatile long index;

    public boolean done;

    public SwitchMapObserver(DownstreamObserver actual, Mapper mapper) {
        this.downstream = actual;
        this.mapper = mapper;
        this.inner = new AtomicReference();
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.f(upstream, d)) {
            upstream = d;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }

        // Numbers items from 1; the third item gets c = 3. The number is stored before the old
        // inner is disposed.
        final long c = index + 1;
        index = c;

        final AtomicReference ref = inner;

        // The previous inner is disposed before the mapper runs, so its later signals are not
        // wanted.
        Disposable d = (Disposable) ref.get();
        if (d != null) {
            d.dispose();
        }

        ObservableSource o;

        try {
            Object source = mapper.apply(t);
            Objects.requireNonNull(source, "The ObservableSource supplied is null");
            o = (ObservableSource) source;
        } catch (Throwable ex) {
            Exceptions.B(ex);
            dispose();
            downstream.onError(ex);
            return;
        }

        SwitchInner nextInner = new SwitchInner(this, c, t);

        for (;;) {
            // The new inner is installed only if the reference still holds the disposed one. If it
            // holds something else, such as DISPOSED after dispose or onError, the loop exits
            // without subscribing.
            if (ref.compareAndSet(d, nextInner)) {
                o.subscribe(nextInner);
                break;
            }
            if (ref.get() != d) {
                break;
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        DisposableHelper.a(inner);
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        done = true;

        AtomicReference ref = inner;
        Disposable d = (Disposable) ref.get();
        // If the reference is already DISPOSED, completion is not sent. Otherwise the last inner
        // gets a() before the reference is disposed and downstream completes.
        if (d != DisposableHelper.DISPOSED) {
            SwitchInner a = (SwitchInner) d;
            if (a != null) {
                a.a();
            }
            DisposableHelper.a(ref);
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        // Cancels upstream and the current inner, and marks the inner reference DISPOSED so
        // onNext's compare-and-set fails from then on.
        upstream.dispose();
        DisposableHelper.a(inner);
    }

}
