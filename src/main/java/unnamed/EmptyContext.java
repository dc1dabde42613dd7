/*
 * Single shared coroutine-context element; folding applies the operation once with itself, and get
 * answers itself only for an equal key, otherwise null.
 */
package unnamed;

public final class EmptyContext implements CoroutineContext, ContextKey {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final Object fold(Object initial, FoldOperation operation) {
        return operation.invoke(initial, this);
    }

    // this element serves as its own key
    @Override
    public final CoroutineContext get(ContextKey key) {
        // Calling getClass makes a null key fail at once with a NullPointerException.
        key.getClass();
        if (Preferences.areEqual(this, key)) {
            return this;
        } else {
            return null;
        }
    }
}
