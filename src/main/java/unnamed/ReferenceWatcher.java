package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * Watches weakly held objects: each reference the queue hands back once its object was
 * collected goes to onCollected (WorkerTask type 2 drains the queue on its own thread).
 */
public interface ReferenceWatcher {

    ReferenceQueue<Object> getQueue();

    void onCollected(WatchedReference reference);
}
