/*
 * Tests each upstream item with a predicate and reports one boolean downstream. Mode 0 asks
 * whether all items pass: the first failing item ends the check with false, and completing without
 * one gives true. Any other mode asks whether some item passes: the first match gives true, and
 * completing without one gives false. The done flag lets the answer, or an error, go out at most
 * once.
 */
package unnamed;

public final class PredicateObserver implements Observer, Disposable {
    public final int mode;
    public final ResultMapper predicate;
    public final ValueObserver downstream;
    /**
     * Set in onSubscribe; dispose and the error paths in onNext assume it is already non-null.
     */
    public Disposable upstream;
    public boolean done;

    public PredicateObserver(ValueObserver valueObserver, ResultMapper resultMapper, int mode) {
        this.mode = mode;
        this.downstream = valueObserver;
        this.predicate = resultMapper;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        switch (mode) {
            case 0:
                // upstream is set and downstream notified only when validate accepts the new
                // disposable.
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.onSubscribe(this);
                }
                break;
            default:
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.onSubscribe(this);
                }
                break;
        }
    }

    @Override
    public void dispose() {
        switch (mode) {
            case 0:
                this.upstream.dispose();
                break;
            default:
                this.upstream.dispose();
                break;
        }
    }

    @Override
    public void onNext(Object t) {
        switch (mode) {
            case 0:
                if (!this.done) {
                    boolean b = false;

                    try {
                        b = this.predicate.test(t);
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        this.upstream.dispose();
                        this.onError(ex);
                        return;
                    }

                    // Example with the predicate 'is even' on 2, 4, 5: 2 and 4 pass, 5 fails, so
                    // done is set, upstream is disposed and false is sent. Any later items are
                    // ignored.
                    if (!b) {
                        this.done = true;
                        this.upstream.dispose();
                        this.downstream.onNext(false);
                    }
                }
                break;
            default:
                if (!this.done) {
                    boolean b2 = false;

                    try {
                        b2 = this.predicate.test(t);
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        this.upstream.dispose();
                        this.onError(ex);
                        return;
                    }

                    // Example with the same predicate on 1, 3, 4: 4 matches, so true is sent at
                    // once and upstream is disposed.
                    if (b2) {
                        this.done = true;
                        this.upstream.dispose();
                        this.downstream.onNext(true);
                    }
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        switch (mode) {
            case 0:
                // An error that arrives after the answer was sent goes to
                // RxJavaPlugins.reportError instead of downstream.
                if (this.done) {
                    RxJavaPlugins.reportError(e);
                } else {
                    this.done = true;
                    this.downstream.onError(e);
                }
                break;
            default:
                if (this.done) {
                    RxJavaPlugins.reportError(e);
                } else {
                    this.done = true;
                    this.downstream.onError(e);
                }
                break;
        }
    }

    @Override
    public void onComplete() {
        switch (mode) {
            case 0:
                // Completing with no decisive item sends the default answer: true in mode 0, false
                // in any other mode.
                if (!this.done) {
                    this.done = true;
                    this.downstream.onNext(true);
                }
                break;
            default:
                if (!this.done) {
                    this.done = true;
                    this.downstream.onNext(false);
                }
                break;
        }
    }
}
