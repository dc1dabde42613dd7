/*
 * Lets one caller wait for a single value, error or completion. Each callback stores its payload
 * and counts the latch down, and blockingGet waits for zero, then returns the value or rethrows
 * the error. An interrupted wait sets cancelled and disposes upstream.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingSingleObserver extends CountDownLatch implements ValueObserver, CompletionObserver, OptionalValueObserver {
    public Object value;
    public Throwable error;
    public DisposableHandle upstream;
    /**
     * Set by an interrupted blockingGet so that a subscription arriving later is disposed at once.
     */
    public volatile boolean cancelled;

    public BlockingSingleObserver(int i) {
        super(i);
    }

    @Override
    public final void onNext(Object t) {
        this.value = t;
        countDown();
    }

    @Override
    public final void onError(Throwable th) {
        this.error = th;
        countDown();
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onSubscribe(DisposableHandle disposable) {
        this.upstream = disposable;
        if (this.cancelled) {
            disposable.dispose();
        }
    }

    public final Object blockingGet() {
        if (getCount() != 0) {
            try {
                await();
            } catch (InterruptedException e) {
                this.cancelled = true;
                DisposableHandle disposable = this.upstream;
                if (disposable != null) {
                    disposable.dispose();
                }
                throw ExceptionWrapper.wrapOrThrow(e);
            }
        }
        // An error wins over a value; after a bare onComplete both fields are null and null is
        // returned.
        Throwable error = this.error;
        if (error == null) {
            return this.value;
        }
        throw ExceptionWrapper.wrapOrThrow(error);
    }
}
