/*
 * Click listener that dismisses its dialog when the view is clicked. Every action value, whether 0
 * to 3 or any other, reaches the same dismiss call.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    /**
     * The int is only read to choose a branch in onClick.
     */
    public DialogDismissListener(Dialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        switch (this.action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
