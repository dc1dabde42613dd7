/*
 * Disposable that holds an observer and is itself an atomic reference. dispose passes that
 * reference to DisposableHelper.dispose, and toString shows the class name with the held value in
 * braces.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserverDisposable extends AtomicReference
        implements Disposable, Disposable2 {

    private static final long serialVersionUID = -3434801548987643227L;

    public final Observer observer;

    public ObserverDisposable(Observer observer) {
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final String toString() {
        return ObserverDisposable.class.getSimpleName() + "{" + super.toString() + "}";
    }
}
