/*
 * Reduces every item from an ApiObservable into one result and delivers it to a ValueObserver.
 * Mode 0 runs a java.util.stream.Collector, using its supplier, accumulator and finisher, through
 * a CollectSubscriber. Every other mode fills a Collection taken from a Supplier through a
 * MultiCaseObserver. toFlowable builds the matching observable for the same mode and argument.
 */
package unnamed;

import java.util.Collection;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collector;

public final class CollectOperator extends Single implements SingleSource {
    public final ApiObservable source;
    public final Object arg;
    public final int mode;


    /**
     * A shortcut for mode 1 that uses a ListSupplier built from type as the collection supplier.
     */
    public CollectOperator(ApiObservable source, int type) {
        super();
        this.mode = 1;
        this.source = source;
        this.arg = new ListSupplier(type);
    }

    /**
     * arg must be a Collector in mode 0 and a Supplier in any other mode.
     */
    public CollectOperator(ApiObservable source, Object arg, int mode) {
        super();
        this.mode = mode;
        this.source = source;
        this.arg = arg;
    }

    @Override
    public ApiObservable toFlowable() {
        switch (this.mode) {
            case 0:
                return new CollectObservable(1, this.source, (Collector) this.arg);
            default:
                return new SourceObservable(this.source, (Supplier) this.arg, 4);
        }
    }

    @Override
    public void subscribeActual(ValueObserver observer) {
        Object value;
        BiConsumer accumulator;
        Function finisher;
        Collection collection;
        switch (this.mode) {
            case 0:
                // A failure while getting the collector parts is reported without subscribing
                // upstream. throwIfFatal rethrows fatal errors; any other error reaches the
                // observer as onSubscribe(EmptyDisposable.INSTANCE) followed by onError, because
                // an observer expects onSubscribe before any other signal.
                try {
                    value = ((Collector) this.arg).supplier().get();
                    accumulator = ((Collector) this.arg).accumulator();
                    finisher = ((Collector) this.arg).finisher();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(e);
                    return;
                }

                this.source.subscribe(new CollectSubscriber(observer, value, accumulator, finisher));
                break;
            default:
                try {
                    value = ((Supplier) this.arg).get();
                    // A null collection becomes a NullPointerException and follows the same error
                    // path.
                    if (value == null) {
                        throw ExceptionHelper.createNullPointerException("The collectionSupplier returned a null Collection.");
                    }
                    ErrorPolicy errorPolicy = ExceptionHelper.POLICY;
                    collection = (Collection) value;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    observer.onSubscribe(EmptyDisposable.INSTANCE);
                    observer.onError(e);
                    return;
                }

                this.source.subscribe(new MultiCaseObserver(4, observer, collection));
        }
    }
}
