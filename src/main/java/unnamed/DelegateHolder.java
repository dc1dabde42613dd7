/*
 * Holds one final SnackbarManager reference, set once at construction.
 */
package unnamed;

public final class DelegateHolder {
    public final SnackbarManager delegate;

    public DelegateHolder(SnackbarManager delegate) {
        this.delegate = delegate;
    }
}
