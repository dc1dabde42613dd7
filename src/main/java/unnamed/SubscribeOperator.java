/*
 * Observable operator whose subscribeActual wraps the downstream observer in a subscriber chosen
 * by kind and subscribes it to the inherited source. Kinds 0, 1, 4, 5 and all other values use
 * MapSubscriber with modes 0, 1, 2, 3 and 4 respectively. Kind 2 uses FilterSubscriber and kind 3
 * uses FlatMapSubscriber.
 */
package unnamed;

public final class SubscribeOperator extends UpstreamOperator {
    
    public final MapperFunction mapper;
    /**
     * Fixed per instance, so every subscription to one operator gets the same subscriber type.
     */
    public final int kind;
    public SubscribeOperator(Observable source, MapperFunction mapper, int kind) {
        
        super(source);
        this.kind = kind;
        this.mapper = mapper;
        
    }
    
    @Override
    public final void subscribeActual(Observer observer) {
        
        final int kind = this.kind;
        final MapperFunction mapper = this.mapper;
        final ObservableSource source = this.source;
        // A fresh subscriber is built on each subscribe call, so separate subscriptions share only
        // the mapper and the source.
        switch (kind) {
            
            case 0:
                source.subscribe(new MapSubscriber(observer, mapper, 0));
                return;
            case 1:
                source.subscribe(new MapSubscriber(observer, mapper, 1));
                return;
            case 2:
                source.subscribe(new FilterSubscriber(observer, mapper, 1));
                return;
            case 3:
                source.subscribe(new FlatMapSubscriber(1, observer, mapper));
                return;
            case 4:
                source.subscribe(new MapSubscriber(observer, mapper, 2));
                return;
            case 5:
                source.subscribe(new MapSubscriber(observer, mapper, 3));
                return;
            default:
                source.subscribe(new MapSubscriber(observer, mapper, 4));
            
        }
        
    }
    
}
