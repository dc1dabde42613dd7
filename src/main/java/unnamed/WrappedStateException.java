/*
 * An unchecked IllegalStateException that keeps both a message and the throwable passed as its
 * cause.
 */
package unnamed;

public final class WrappedStateException extends IllegalStateException {

    private static final long serialVersionUID = 1644750035281290266L;

    public WrappedStateException(String message, Throwable errorHandler) {
        super(message, errorHandler);
    }
}
