/*
 * Subscribes an observer to the wrapped source in one of two ways, chosen by mode. Any nonzero
 * mode hands the ConcurrentObserver's inner disposable to the target, which must be a
 * CompletableSetter or the cast throws ClassCastException.
 */
package unnamed;

public final class ObservableDelegate extends UpstreamOperator {
    public final int mode;
    public final Registrar target;

    public ObservableDelegate(ObservableBase source, Registrar target, int mode) {
        super(source);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void subscribeActual(Observer observer) {

        Registrar target = this.target; ObservableSource source = this.source;

        // Mode 0 wraps the observer; otherwise the inner disposable is handed to the target.
        switch (this.mode) {
            case 0:
                source.subscribe(new ObserverWrapper2(observer, target));
                return;
            default:
                ConcurrentObserver d = new ConcurrentObserver(observer);
                // onSubscribe runs before the source is subscribed, so the observer holds a
                // disposable before any event can arrive.
                observer.onSubscribe(d);
                source.subscribe(d);
                InnerDisposable innerDisposable;
                innerDisposable = d.innerDisposable;
                ((CompletableSetter) target).setDisposable(innerDisposable);
                return;
        }
    }
}
