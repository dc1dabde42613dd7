/*
 * Bridges callbacks to an Observer: run completes it, and accept forwards the value as an error
 * when kind is 1 and as an item for any other kind.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;

public final class ConsumerAdapter implements Action, Consumer {
    public final int kind;
    public final Observer downstream;

    public ConsumerAdapter(Observer downstream, int kind) {
        this.kind = kind;
        this.downstream = downstream;
    }

    @Override
    public void run() {
        this.downstream.onComplete();
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 1:
                this.downstream.onError((Throwable) value);
                break;
            default:
                this.downstream.onNext(value);
        }
    }
}
