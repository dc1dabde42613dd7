/*
 * Sits between an upstream source and a downstream observer, running side-effect callbacks before
 * it forwards each signal. The done flag lets one terminal event through: later onNext and
 * onComplete calls are dropped, and a second onError goes to RxJavaPlugins. A failing onNext or
 * onComplete callback becomes onError, with upstream disposed first in the onNext case. A failing
 * after-terminate action only reaches RxJavaPlugins, because downstream has already terminated.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ConsumerObserver implements Observer, Disposable {

    public final Action onCompleteAction;
    public Disposable upstream;

    public final Observer downstream;
    public final Consumer onNextConsumer;
    public final Consumer onErrorConsumer;
    public final Action onTerminateAction;
    public boolean done;
    public ConsumerObserver(Observer actual, Consumer onNext, Consumer onError,
                            Action onComplete, Action onAfterTerminate) {
        this.downstream = actual;
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onTerminateAction = onAfterTerminate;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // validate rejects a null or repeated subscription, so upstream is assigned once and
        // downstream receives this wrapper, not the raw disposable.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (this.done) {
            return;
        }
        try {
            this.onNextConsumer.accept(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            this.upstream.dispose();
            onError(e);
            return;
        }
        this.downstream.onNext(t);
    }

    @Override
    public final void onError(Throwable e) {
        if (this.done) {
            RxJavaPlugins.onError(e);
            return;
        }
        // done is set before the callback runs, so a reentrant signal from inside it is dropped or
        // sent to the plugins.
        this.done = true;
        try {
            this.onErrorConsumer.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Both the original error and the callback's error reach downstream inside one
            // CompositeException.
            e = new CompositeException(e, ex);
        }
        this.downstream.onError(e);
        try {
            this.onTerminateAction.run();
        } catch (Throwable ex2) {
            Exceptions.throwIfFatal(ex2);
            RxJavaPlugins.onError(ex2);
        }
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        try {
            this.onCompleteAction.run();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            onError(th);
            return;
        }
        // done is set only after the action succeeds, because a failing action calls onError,
        // which would drop the error if done were already true.
        this.done = true;
        this.downstream.onComplete();
        try {
            this.onTerminateAction.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public final void dispose() {
        // Valid only after onSubscribe has stored upstream.
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}
