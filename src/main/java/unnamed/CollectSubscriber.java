/*
 * Collects every item of an RxJava Observable into one mutable container through the accumulator.
 * On completion it passes the container through the finisher and delivers that single result
 * through the deferred-scalar base. The done flag makes termination one-shot: after it is set,
 * later items are dropped and a second error goes to the global RxJavaPlugins handler. The
 * container is nulled on either terminal event, so it is released once it has been handed off.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.observers.DeferredScalarDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class CollectSubscriber extends DeferredScalarDisposable implements Observer {
    private static final long serialVersionUID = -229544830565448758L;
    public Disposable upstream;
    public boolean done;
    public Object container;
    public final BiConsumer accumulator;
    public final Function finisher;

    public CollectSubscriber(Observer observer, Object container, BiConsumer accumulator, Function finisher) {
        super(observer);
        this.container = container;
        this.accumulator = accumulator;
        this.finisher = finisher;
    }

    @Override
    public final void dispose() {
        // Disposing only the pending result would leave the source running, so the upstream
        // subscription is cancelled as well.
        super.dispose();
        this.upstream.dispose();
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.upstream = DisposableHelper.DISPOSED;
        Object container = this.container;
        this.container = null;
        Object result;
        try {
            // A finisher that throws, or that returns null, turns completion into an error instead
            // of a result; the container has already been cleared by then.
            result = this.finisher.apply(container);
            Objects.requireNonNull(result, "The finisher returned a null value");
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            this.downstream.onError(error);
            return;
        }
        this.complete(result);
    }

    @Override
    public final void onError(Throwable error) {
        if (this.done) {
            RxJavaPlugins.onError(error);
        } else {
            this.done = true;
            this.upstream = DisposableHelper.DISPOSED;
            this.container = null;
            this.downstream.onError(error);
        }
    }

    @Override
    public final void onNext(Object value) {
        if (this.done) {
            return;
        }
        try {
            this.accumulator.accept(this.container, value);
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            // The upstream is cancelled before the error is reported, so no more items arrive;
            // onError then sets done, which turns any later callbacks into no-ops.
            this.upstream.dispose();
            this.onError(error);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
