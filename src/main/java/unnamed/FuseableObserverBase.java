/*
 * Sits between an upstream source and a downstream observer and passes itself to the downstream as
 * its subscription. It forwards at most one terminal signal and sends errors that arrive after
 * termination to ErrorHooks instead. Queue fusion, clear, isEmpty and dispose are delegated to the
 * upstream handle captured in onSubscribe. Subclasses supply the value path and use fail to turn
 * an exception into disposal followed by an error.
 */
package unnamed;

public abstract class FuseableObserverBase implements StreamObserver, FuseableSubscriber {
    public final StreamObserver downstream;
    public DisposableHandle upstream;
    public FuseableSubscriber queueSubscription;
    public boolean done;
    public int sourceMode;

    public FuseableObserverBase(StreamObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(DisposableHandle d) {
        // A handle rejected by validate is not stored, and the downstream is not told about it.
        if (DisposableChecks.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof FuseableSubscriber) {
                this.queueSubscription = (FuseableSubscriber) d;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            ErrorHooks.onError(t);
        } else {
            this.done = true;
            this.downstream.onError(t);
        }
    }

    @Override
    public int requestFusion(int n) {
        FusionSource qs = this.queueSubscription;
        if (qs != null) {
            // A request with bit 4 set is refused with 0, and sourceMode stays unchanged.
            if ((n & 4) != 0) {
                return 0;
            }
            int m = qs.requestFusion(n);
            if (m != 0) {
                this.sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    public final void fail(Throwable t) {
        FatalErrors.throwIfFatal(t);
        this.upstream.dispose();
        onError(t);
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void clear() {
        // queueSubscription is set only when the upstream handle was fuseable; clear and isEmpty
        // rely on that.
        this.queueSubscription.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.queueSubscription.isEmpty();
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }
}
