package unnamed;

import android.content.DialogInterface;

/**
 * "Cancel" button of a confirmation dialog: closes the dialog and nothing else. The kind only
 * tells the dialogs apart.
 */
public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NegativeButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
