package unnamed;

import android.util.Log;

/**
 * Logs the app's unexpected values and failures instead of throwing.
 */
public final class Logger {
    public static void error(String message) {
        Log.e("Logger", message);
    }

    public static void failWithCause(Throwable cause) {
        Log.e("Logger", String.valueOf(cause.getMessage()), cause);
    }

    /** Logs a checked failure that the caller cannot handle. */
    public static void propagate(Throwable cause) {
        Log.e("Logger", String.valueOf(cause.getMessage()), cause);
    }

    /** Logs an invalid argument. */
    public static void argumentError(String message) {
        Log.e("Logger", message);
    }

    /** Logs an invalid state. */
    public static void stateError(String message) {
        Log.e("Logger", message);
    }
}
