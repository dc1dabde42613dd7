/*
 * Wraps a caller-provided CancelAction; toString shows the action's simple class name and this
 * wrapper's identity string.
 */
package unnamed;

public final class UserSuppliedCancelHandler implements CancelHandler {
    public final CancelAction handler;

    public UserSuppliedCancelHandler(CancelAction handler) {
        this.handler = handler;
    }

    @Override
    public final String toString() {
        return "CancelHandler.UserSupplied[" + this.handler.getClass().getSimpleName() + "@" + Exceptions.identityString(this) + "]";
    }
}
