/*
 * Fixed-size object pool whose acquire and release both hold one lock object, so calls from
 * different threads cannot interleave their changes to the pool array and count.
 */
package unnamed;

public final class SynchronizedPool extends ObjectPoolBase {
    public final Object lock = new Object();

    public SynchronizedPool(int poolSize) {
        super(poolSize);
    }
    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean release(Object e) {
        synchronized (lock) {
            return super.release(e);
        }
    }
}
