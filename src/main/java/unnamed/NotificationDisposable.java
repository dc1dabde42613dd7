/*
 * Wraps a Disposable in a serializable holder whose toString labels it as a NotificationLite
 * disposable entry, exposing the wrapped reference as a final field.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import java.io.Serializable;

public final class NotificationDisposable implements Serializable {
    
    private static final long serialVersionUID = -7482590109178395495L;
    public final Disposable disposable;
    public NotificationDisposable(Disposable disposable) {
        
        this.disposable = disposable;
        
    }
    
    @Override
    public final String toString() {
        
        return "NotificationLite.Disposable[" + this.disposable + "]";
        
    }
    
}
