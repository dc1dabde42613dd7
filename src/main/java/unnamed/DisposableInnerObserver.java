/*
 * Inner observer that reports the end of one inner source to its ConcatMapParent, along with its
 * delayErrors flag and itself. The AtomicReference it extends holds the upstream Disposable.
 * Errors are forwarded to the parent as they arrive, and the first onNext item is treated as an
 * end signal.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableInnerObserver extends AtomicReference implements Observer, Disposable {
    private static final long serialVersionUID = 1883890389173668373L;
    public final ConcatMapParent parent;
    public final int index;
    public final boolean delayErrors;

    public DisposableInnerObserver(ConcatMapParent parent, boolean delayErrors, int index) {
        this.parent = parent;
        this.delayErrors = delayErrors;
        this.index = index;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onComplete() {
        parent.innerComplete(delayErrors, this);
    }

    @Override
    public final void onError(Throwable throwable) {
        parent.innerError(throwable);
    }

    @Override
    public final void onNext(Object t) {
        // The item is discarded. innerComplete runs only when DisposableHelper.dispose returns
        // true for this reference.
        if (DisposableHelper.dispose(this)) {
            parent.innerComplete(delayErrors, this);
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        DisposableHelper.e(this, d);
    }
}
