/*
 * Adapts a completion callback's (value, error) pair to an RxJava Observer. An error goes to
 * onError, a null value becomes a NullPointerException, and any other value is delivered once
 * through DeferredScalarDisposable.complete. dispose also empties the shared resultHolder.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.observers.DeferredScalarDisposable;
import java.util.concurrent.atomic.AtomicReference;

import java.util.function.BiConsumer;

public final class CompletionStageConsumer extends DeferredScalarDisposable implements BiConsumer {

    private static final long serialVersionUID = 4665335664328839859L;

    public final AtomicReference resultHolder;



    @Override
    public final void dispose() {
        super.dispose();
        // Runs after the parent dispose, so the downstream is already marked disposed when the
        // holder is cleared.
        resultHolder.set(null);
    }



    @SuppressWarnings("unchecked")
    @Override
    public final void accept(Object value, Object error) {
        Observer h = downstream;
        if (error != null) {
            h.onError((Throwable)error);
        } else
        if (value == null) {
            h.onError(new NullPointerException("The CompletionStage terminated with null."));
        } else {
            complete(value);
        }
    }

    public CompletionStageConsumer(Observer downstream, AtomicReference resultHolder) {
        super(downstream);
        this.resultHolder = resultHolder;
    }
}
