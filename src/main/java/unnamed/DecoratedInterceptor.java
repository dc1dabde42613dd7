package unnamed;

public final class DecoratedInterceptor implements ContextKey {
    public final CastFunction handler;
    public final ContextKey delegate;

    /**
     * A null delegate throws. Wrapping another DecoratedInterceptor takes its inner delegate, so
     * chains stay one level deep.
     */
    public DecoratedInterceptor(ContextKey delegate, CastFunction handler) {
        if (delegate == null) {
            throw null;
        } else {
            this.handler = handler;
            this.delegate = (delegate instanceof DecoratedInterceptor) ? ((DecoratedInterceptor) delegate).delegate : delegate;
        }
    }
}
