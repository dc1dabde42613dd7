package unnamed;

import android.app.Dialog;

/**
 * Holds the progress dialog shown while a request runs; the request's callback dismisses it.
 */
public class ProgressHolder {
    public Dialog dialog;
}
