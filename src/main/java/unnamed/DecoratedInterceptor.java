/*
 * Coroutine context key holding a handler function and a base key; wrapping another
 * DecoratedInterceptor unwraps to its base, so the stored delegate is never itself a
 * DecoratedInterceptor.
 */
package unnamed;

public final class DecoratedInterceptor implements kotlin.coroutines.CoroutineContext.Key {
    public final kotlin.jvm.functions.Function1 handler;
    public final kotlin.coroutines.CoroutineContext.Key delegate;

    public DecoratedInterceptor(kotlin.coroutines.CoroutineContext.Key delegate, kotlin.jvm.functions.Function1 handler) {
        if (delegate == null) {
            throw null;
        } else {
            this.handler = handler;
            this.delegate = (delegate instanceof DecoratedInterceptor) ? ((DecoratedInterceptor) delegate).delegate : delegate;
        }
    }
}
