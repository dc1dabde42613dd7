/*
 * Forwards class, value and size to the wrapped resource. Both state-changing methods are
 * synchronized and call verify first. A recycle while locked only sets recycled. unlock then
 * clears locked and runs the deferred recycle, which recycles the inner resource, drops it and
 * releases this wrapper to the static pool. A second unlock throws IllegalStateException.
 */
package unnamed;

/**
 * Wraps a resource so that recycling it is deferred while it is locked. Instances are pooled.
 */
public final class ReleasableResource implements Resource, OperatorProvider {
    public boolean recycled;
    public static final KeyboardHelper pool = Preferences.createPool(20, new DefaultCodec());
    public Resource resource;
    public boolean locked;
    public final StateVerifier stateVerifier = new StateVerifier();

    @Override
    public final StateVerifier createOperator() {
        return this.stateVerifier;
    }

    @Override
    public final Class getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public final Object get() {
        return resource.get();
    }

    @Override
    public final int getSize() {
        return resource.getSize();
    }

    public final synchronized void unlock() {
        stateVerifier.verify();
        if (!locked) {
            throw new IllegalStateException("Already unlocked");
        }
        locked = false;
        if (recycled) {
            recycle();
        }
    }

    @Override
    public final synchronized void recycle() {
        stateVerifier.verify();
        recycled = true;
        if (!locked) {
            resource.recycle();
            resource = null;
            pool.release(this);
        }
    }


}
