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
}
