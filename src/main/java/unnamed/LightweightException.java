/*
 * Unchecked exception that carries only a message; its stack trace stays empty, so creating and
 * throwing it costs little.
 */
package unnamed;

public final class LightweightException extends RuntimeException {
    private static final long serialVersionUID = 3875212506787802066L;

    public LightweightException(String message) {
        super(message);
    }

    // Skips capturing the stack trace
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }
}
