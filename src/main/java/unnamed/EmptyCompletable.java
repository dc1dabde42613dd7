/*
 * Shared Observable that emits no items: every subscriber gets an empty disposable and then an
 * immediate completion, and as a scalar supplier it yields null.
 */
package unnamed;

public final class EmptyCompletable extends io.reactivex.rxjava3.core.Observable implements io.reactivex.rxjava3.operators.ScalarSupplier {
    public static final EmptyCompletable EMPTY = new EmptyCompletable();

    @Override
    public final Object get() {
        return null;
    }

    @Override
    public final void subscribeActual(io.reactivex.rxjava3.core.Observer observer) {
        observer.onSubscribe(io.reactivex.rxjava3.internal.disposables.EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
