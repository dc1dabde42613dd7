/*
 * Mode 0 subscribes the source through a ConcatWithObserver that holds the converter; any other
 * mode merges the source with the converter through a bridge observer.
 */
package unnamed;

public final class MappedSubscribeObservable extends UpstreamOperator {
    public final int mode;
    public final CompletableSource converter;

    public MappedSubscribeObservable(ApiObservable source, CompletableSource converter, int mode) {
        super(source);
        this.mode = mode;
        this.converter = converter;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (this.mode) {
            case 0:
                this.source.subscribe(new ConcatWithObserver(observer, this.converter));
                break;
            default:
                MergeWithObserver bridgeObserver = new MergeWithObserver(observer);
                // The downstream gets the bridge as its disposable before either source is
                // subscribed; the converter is subscribed second, through the bridge's inner
                // observer.
                observer.onSubscribe(bridgeObserver);
                this.source.subscribe(bridgeObserver);
                OtherObserver inner = bridgeObserver.otherObserver;
                this.converter.subscribe(inner);
        }
    }
}
