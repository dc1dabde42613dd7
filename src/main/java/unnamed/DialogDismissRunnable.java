package unnamed;

import android.app.Dialog;

/**
 * Posted with a delay to close a message dialog that is still showing.
 */
public final class DialogDismissRunnable implements Runnable {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissRunnable(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
