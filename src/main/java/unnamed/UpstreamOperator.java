/*
 * Base for operators that keep the upstream source; subclasses subscribe to it from
 * subscribeActual.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

public abstract class UpstreamOperator extends Observable {
    
    public final ObservableSource source;
    
    public UpstreamOperator(ObservableSource source) {
        
        this.source = source;
        
    }
    
}
