/*
 * Applies a chosen sort order to a LearnBookController. Each click unchecks the other two radio
 * buttons, then either sets sortMode and settingsDirty at once or, when pendingChanges is
 * non-zero, asks for confirmation first. Each option builds its dialog with its own listener
 * class, passing this listener along with 1 for confirm and 0 for cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import learn.english.words.R;

/**
 * Click handler for the three sort-order radio buttons. Option 0 maps to sortMode 0 (book order),
 * option 1 to sortMode 1 (A to Z), and any other option to sortMode 2 (random).
 */
public final class SortOrderClickListener implements View.OnClickListener {
    /**
     * Selects the branch onClick takes; it is fixed for the life of this listener.
     */
    public final int option;
    public final LearnBookController owner;
    /**
     * Used only as the context for the confirmation dialog.
     */
    public final FragmentActivity activity;

    public SortOrderClickListener(LearnBookController controller,
                                  FragmentActivity activity,
                                  int option) {
        this.option = option;
        this.owner = controller;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The other buttons are unchecked before pendingChanges is tested, so they are cleared
        // even while the confirmation dialog is still open.
        int option = this.option;
        FragmentActivity activity = this.activity;
        LearnBookController owner = this.owner;
        switch (option) {
            case 0 -> {
                owner.orderRadio3.setChecked(false);
                owner.orderRadio2.setChecked(false);
                // With no pending changes, the new order is applied directly and marked dirty for
                // saving.
                if (owner.pendingChanges == 0) {
                    owner.sortMode = 0;
                    owner.settingsDirty = true;
                } else if (owner.sortMode != 0) {
                    // The dialog is not cancelable, so it closes only through confirm or cancel;
                    // what each choice does is left to RadioChoiceClickListener.
                    new AlertDialog.Builder(activity)
                            .setMessage(owner.getString(R.string.change_order))
                            .setCancelable(false)
                            .setPositiveButton(owner.getString(R.string.confirm),
                                    new RadioChoiceClickListener(this, 1))
                            .setNegativeButton(owner.getString(R.string.cancel),
                                    new RadioChoiceClickListener(this, 0))
                            .show();
                }
            }
            case 1 -> {
                owner.orderRadio1.setChecked(false);
                owner.orderRadio3.setChecked(false);
                if (owner.pendingChanges == 0) {
                    owner.sortMode = 1;
                    owner.settingsDirty = true;
                } else if (owner.sortMode != 1) {
                    // Same flow as option 0, but the result is handled by
                    // AlphaOrderDialogListener.
                    new AlertDialog.Builder(activity)
                            .setMessage(owner.getString(R.string.change_order))
                            .setCancelable(false)
                            .setPositiveButton(owner.getString(R.string.confirm),
                                    new AlphaOrderDialogListener(this, 1))
                            .setNegativeButton(owner.getString(R.string.cancel),
                                    new AlphaOrderDialogListener(this, 0))
                            .show();
                }
            }
            // E.g. option 5 also lands here: it unchecks radios 1 and 2 and targets sortMode 2,
            // with the result handled by RandomOrderDialogListener.
            default -> {
                owner.orderRadio1.setChecked(false);
                owner.orderRadio2.setChecked(false);
                if (owner.pendingChanges == 0) {
                    owner.sortMode = 2;
                    owner.settingsDirty = true;
                } else if (owner.sortMode != 2) {
                    new AlertDialog.Builder(activity)
                            .setMessage(owner.getString(R.string.change_order))
                            .setCancelable(false)
                            .setPositiveButton(owner.getString(R.string.confirm),
                                    new RandomOrderDialogListener(this, 1))
                            .setNegativeButton(owner.getString(R.string.cancel),
                                    new RandomOrderDialogListener(this, 0))
                            .show();
                }
            }
        }
    }
}
