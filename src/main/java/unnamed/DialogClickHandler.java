/*
 * Click listener for a dialog button: each click starts a new thread running a DispatchRunnable
 * with a code chosen by action, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogClickHandler implements View.OnClickListener {
    public final int action;
    public final ItemLongClickListener owner;
    public final Dialog dialog;

    public DialogClickHandler(ItemLongClickListener owner, Dialog dialog, int n) {
        this.action = n;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 passes code 11; any other action falls through to code 13.
        switch (this.action) {
            case 0: {
                new Thread(new DispatchRunnable(this, 11)).start();
                this.dialog.dismiss();
                return;
            }
        }
        new Thread(new DispatchRunnable(this, 13)).start();
        this.dialog.dismiss();
    }
}
