/*
 * Bridges a request-based subscription to an Observer. It requests an unbounded amount once
 * subscribed, passes items, errors and completion straight through, and hands itself to the
 * downstream as its disposable.
 */
package unnamed;

public final class SubscriptionForwarder implements Subscriber, Disposable {
    public FuseableQueue subscription;
    public final Observer downstream;

    public SubscriptionForwarder(Observer observer) {
        this.downstream = observer;
    }

    @Override
    public final void onSubscribe(FuseableQueue subscription) {
        // Only the first valid subscription is kept; the downstream gets onSubscribe before the
        // request, so no requested item reaches it earlier.
        if (SubscriptionHelper.validate(this.subscription, subscription)) {
            this.subscription = subscription;
            this.downstream.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void dispose() {
        this.subscription.cancel();
        this.subscription = SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable throwable) {
        this.downstream.onError(throwable);
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }
}
