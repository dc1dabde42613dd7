package unnamed;

/**
 * Completes right away without emitting. get returns null as its scalar value.
 */
public final class EmptyCompletable extends ApiObservable implements ScalarSupplier {
    public static final EmptyCompletable EMPTY = new EmptyCompletable();

    @Override
    public final Object get() {
        return null;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
