/*
 * Unchecked exception carrying a message and optionally a cause; every constructor hands these
 * straight to RuntimeException.
 */
package unnamed;

public class AppException extends RuntimeException {

    public AppException(String msg) {
        super(msg);
    }

    public AppException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public AppException(String msg, int kind) {
        super(msg);
    }

    public AppException(String msg, Throwable cause, int kind) {
        super(msg, cause);
    }
}
