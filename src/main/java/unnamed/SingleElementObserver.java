/*
 * Reduces a sequence to one result through the completion methods of DeferredSingleObserver. Mode
 * 1 keeps the latest item and mode 2 keeps the only item, failing when a second arrives. Mode 0
 * passes items to the superclass and, on completion, only supplies the default or a
 * NoSuchElementException. The held item lives in f, and e is set to DISPOSED once the result is
 * decided.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleElementObserver extends DeferredSingleObserver {

    public final int mode;

    public final boolean defaultIfEmpty;

    public final Object defaultValue;

    /**
     * Despite its name, a true third argument makes an empty sequence complete with defaultItem;
     * false makes it fail with NoSuchElementException.
     */
    public SingleElementObserver(int mode, Object defaultItem, boolean failOnEmpty) {
        this.mode = mode;
        this.defaultIfEmpty = failOnEmpty;
        this.defaultValue = defaultItem;
    }

    @Override
    public final void onComplete() {
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        switch (mode) {
            case 0:
                // Mode 0 never reads f here. Reaching this point while not done means no value was
                // completed, so only the default or the exception applies.
                if (!isDone()) {
                    this.f = null;
                    // The upstream reference is marked DISPOSED before the result is delivered.
                    e.lazySet(disposed);
                    if (defaultIfEmpty) {
                        complete(defaultValue);
                    } else {
                        completeExceptionally(new NoSuchElementException());
                    }
                }
                return;
            case 1:
                if (!isDone()) {
                    Object value = this.f;
                    this.f = null;
                    e.lazySet(disposed);
                    // Example for mode 1: items A and B, then completion, gives B. With no items
                    // it gives defaultValue or the exception.
                    if (value != null) {
                        complete(value);
                    } else if (defaultIfEmpty) {
                        complete(defaultValue);
                    } else {
                        completeExceptionally(new NoSuchElementException());
                    }
                }
                return;
            default:
                if (!isDone()) {
                    Object value = this.f;
                    this.f = null;
                    e.lazySet(disposed);
                    if (value != null) {
                        complete(value);
                    } else if (defaultIfEmpty) {
                        complete(defaultValue);
                    } else {
                        completeExceptionally(new NoSuchElementException());
                    }
                }
                return;
        }
    }

    @Override
    public void onNext(Object value) {
        switch (mode) {
            case 1:
                this.f = value;
                return;
            case 2:
                // a second item is an error
                if (this.f != null) {
                    // After the exception completes this observer, isDone makes the later
                    // onComplete a no-op.
                    this.f = null;
                    completeExceptionally(new IllegalArgumentException("Sequence contains more than one element!"));
                } else {
                    this.f = value;
                }
                return;
            default:
                super.onNext(value);
                return;
        }
    }

}
