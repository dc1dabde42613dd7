/*
 * Wraps a Factory so that callers share one object: the first result the factory returns is cached
 * and handed back on every later get() from any thread.
 */
package unnamed;

public final class ScopedProvider
implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Factory delegate;
    public volatile Object instance;

    public static Provider of(Factory factory) {
        // Wrapping is skipped when the argument already is a ScopedProvider, so scoping twice
        // yields the same object.
        if ((Object)factory instanceof ScopedProvider) {
            return factory;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.delegate = factory;
        return scopedProvider;
    }

    @Override
    public final Object get() {
        Object object = this.instance;
        Object object2 = UNINITIALIZED;
        if (object == object2) {
            // The volatile read outside the lock skips locking once a value is cached; the second
            // read inside the lock stops two threads from both calling the factory.
            synchronized (this) {
                Object object3;
                object = object3 = this.instance;
                if (object3 == object2) {
                    object = this.delegate.get();
                    object3 = this.instance;
                    // A recursive get() during delegate.get() may have cached a value already; a
                    // different value means a dependency cycle produced two objects.
                    if (object3 != object2 && object3 != object) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + object3 + " & " + object + ". This is likely due to a circular dependency.");
                    }
                    this.instance = object;
                    this.delegate = null;
                }
            }
        }
        return object;
    }
}
