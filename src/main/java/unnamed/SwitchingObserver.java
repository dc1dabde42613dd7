/*
 * Adapts one Observer to three kinds of target, cast from target by the kind value: 0 for an
 * ObserverWrapper, 1 for a ConcatMapSubscriber, and any other value for a SingleValueSubscriber.
 * If kind does not match the target's class, the first signal fails with a ClassCastException.
 * Kind 0 passes each signal straight to the wrapper's downstream.
 */
package unnamed;

// Forwards events to the wrapped observer; kind selects how the target is handled.
public final class SwitchingObserver implements Observer {
    public final Observer target;
    public final int kind;

    public SwitchingObserver(Observer target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void doNothing() {
    }

    @Override
    public final void onComplete() {
        final Observer sink = this.target;
        switch (this.kind) {
            // Kind 1 treats completion as the end of one inner source, disposing the subscriber's
            // upstream before innerComplete. Other kinds above 1 ignore completion.
            case 0:
                ((ObserverWrapper) sink).downstream.onComplete();
                break;
            case 1:
                final ConcatMapSubscriber subscriber = (ConcatMapSubscriber) sink;
                subscriber.upstream.dispose();
                subscriber.innerComplete();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        final Observer sink = this.target;
        switch (this.kind) {
            case 0:
                ((ObserverWrapper) sink).downstream.onError(throwable);
                break;
            case 1: {
                final ConcatMapSubscriber subscriber = (ConcatMapSubscriber) sink;
                subscriber.upstream.dispose();
                subscriber.downstream.onError(throwable);
                break;
            } default: {
            final SingleValueSubscriber subscriber = (SingleValueSubscriber) sink;
            DisposableHelper.dispose(subscriber.disposable);
            subscriber.downstream.onError(throwable);
            break;
        }
        }
    }

    @Override
    public final void onNext(Object item) {
        final Observer sink = this.target;
        switch (this.kind) {
            case 0:
                ((ObserverWrapper) sink).downstream.onNext(item);
                break;
            // The item is dropped; kind 1 only uses the signal to run drain.
            case 1:
                ((ConcatMapSubscriber) sink).drain();
                break;
            default:
                ((SingleValueSubscriber) sink).lazySet(item);
                break;
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        final Observer sink = this.target;
        switch (this.kind) {
            case 0:
                DisposableHelper.d(((ObserverWrapper) sink).disposable, d);
                break;
            case 1:
                DisposableHelper.e(((ConcatMapSubscriber) sink).disposable, d);
                break;
            default:
                DisposableHelper.e(((SingleValueSubscriber) sink).upstream, d);
                break;
        }
    }
}
