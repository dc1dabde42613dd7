/*
 * Helpers that always throw: fail throws a NullPointerException carrying the message, and
 * failUnsupported throws an UnsupportedOperationException.
 */
package unnamed;

/**
 * Throws for a failed check.
 */
public final class Assertions {
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void failUnsupported() {
        throw new UnsupportedOperationException();
    }
}
