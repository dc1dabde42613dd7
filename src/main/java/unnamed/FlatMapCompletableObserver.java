/*
 * Maps each upstream item to a CompletableSource and subscribes to it. The downstream
 * CompletableObserver is signalled once the count of unfinished sources reaches 0. The inherited
 * integer holds that count, DisposableSet tracks inner observers for disposal, and ErrorCollector
 * gathers failures. delayErrors chooses between waiting for all sources and ending at the first
 * error.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class FlatMapCompletableObserver extends AtomicInteger implements Disposable, Observer {
    private static final long serialVersionUID = 8443155186132538303L;
    public final boolean delayErrors;
    public final DisposableSet observers;
    public final CompletableObserver downstream;
    public Disposable upstream;
    public final Mapper mapper;
    public final ErrorCollector errors;
    public volatile boolean disposed;

    public FlatMapCompletableObserver(CompletableObserver actual, Mapper mapper, boolean delayErrors) {
        this.downstream = actual;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.errors = new ErrorCollector();
        this.observers = new DisposableSet(0);
        // Starts at 1 for the upstream itself. After two items the count is 3, so three decrements
        // are needed before the downstream ends.
        this.lazySet(1);
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.upstream.dispose();
        this.observers.dispose();
        this.errors.terminate();
    }

    @Override
    public final void onComplete() {
        if (decrementAndGet() == 0) {
            errors.tryTerminateConsumer(downstream);
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Only an error the collector accepts is acted on. With delayErrors it counts as one
        // finished source; otherwise everything is disposed and the downstream ends at once.
        if (errors.addThrowable(e)) {
            if (delayErrors) {
                if (decrementAndGet() == 0) {
                    errors.tryTerminateConsumer(downstream);
                }
            } else {
                disposed = true;
                upstream.dispose();
                observers.dispose();
                errors.tryTerminateConsumer(downstream);
            }
        }
    }

    @Override
    public final void onNext(Object t) {
        CompletableSource cs;

        try {
            Object apply = mapper.apply(t);
            Objects.requireNonNull(apply, "The mapper returned a null CompletableSource");
            cs = (CompletableSource)apply;
        } catch (Throwable e) {
            // A mapper failure cancels the upstream and takes the normal error path without
            // raising the count.
            Exceptions.throwIfFatal(e);
            upstream.dispose();
            onError(e);
            return;
        }

        // The count rises before subscribing, so a source that completes synchronously cannot drop
        // it to 0 early.
        getAndIncrement();

        InnerCompletableObserver inner = new InnerCompletableObserver(this);
        if (!disposed && observers.add(inner)) {
            ((Completable)cs).subscribe(inner);
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }
}
