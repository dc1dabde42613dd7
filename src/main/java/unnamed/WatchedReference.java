package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference registered with a ReferenceWatcher's queue.
 */
public class WatchedReference extends WeakReference<Object> {

    public WatchedReference(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
