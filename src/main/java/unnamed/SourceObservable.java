/*
 * Applies one of five operators to an upstream Observable, chosen by mode, with source2 cast to
 * what that mode needs. Mode 0 takes a Consumer for FilterSubscriber, mode 1 an Action for
 * FinallyObserver, mode 2 Options for a RepeatObserver, and mode 3 a BinaryFunction for
 * AccumulatingObserver. Any other mode takes a Supplier of the Collection handed to
 * MultiCaseObserver.
 */
package unnamed;

import java.util.Collection;

public final class SourceObservable extends UpstreamOperator {
    public final int mode;
    public final Object source2;

    public SourceObservable(ApiObservable source, Object source2, int mode) {
        super(source);
        this.mode = mode;
        this.source2 = source2;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (this.mode) {
            case 0:
                this.source.subscribe(new FilterSubscriber(observer, (Consumer) this.source2, 0));
                break;
            case 1:
                this.source.subscribe(new FinallyObserver(observer, (Action) this.source2));
                break;
            case 2:
                SequentialDisposable serial = new SequentialDisposable();
                // The downstream receives the sequential disposable before the first subscription,
                // so one handle covers every resubscription; the RepeatObserver, not this method,
                // subscribes to the source.
                observer.onSubscribe(serial);
                RepeatObserver repeatObserver = new RepeatObserver(observer, (Options) this.source2, serial, this.source);
                repeatObserver.subscribeNext();
                break;
            case 3:
                this.source.subscribe(new AccumulatingObserver(observer, (BinaryFunction) this.source2));
                break;
            default:
                Collection c;
                try {
                    Object collection = ((Supplier) this.source2).get();
                    // A supplier that throws or yields null fails the subscription: the source is
                    // never subscribed, and the observer gets an empty disposable followed by the
                    // error.
                    if (collection == null) {
                        throw ExceptionHelper.createNullPointerException("The collectionSupplier returned a null Collection.");
                    }
                    Termination terminated = ExceptionHelper.TERMINATED;
                    c = (Collection) collection;
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(error);
                    break;
                }
                this.source.subscribe(new MultiCaseObserver(3, observer, c));
        }
    }
}
