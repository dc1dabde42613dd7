package unnamed;

import android.content.DialogInterface;

/**
 * Buttons of the "change order" dialog for the random radio: mode 1 (confirm) sets sort mode 2
 * and marks the settings changed; mode 0 (cancel) puts the radios back on the current order.
 */
public final class RandomOrderDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SortOrderClickListener host;

    public RandomOrderDialogListener(SortOrderClickListener host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        LearnBookController controller = host.owner;
        if (this.mode == 1) {
            controller.sortMode = 2;
            controller.settingsDirty = true;
            return;
        }
        controller.orderRadio1.setChecked(controller.sortMode != 1 && controller.sortMode != 2);
        controller.orderRadio2.setChecked(controller.sortMode == 1);
        controller.orderRadio3.setChecked(controller.sortMode == 2);
    }
}
