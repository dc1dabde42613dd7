package unnamed;

import android.content.DialogInterface;

public final class RadioChoiceClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SortOrderClickListener host;

    public RadioChoiceClickListener(SortOrderClickListener host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // Mode 0 sets sort mode 1 and checks only the second radio. Any other mode sets sort mode
        // 0 and marks the controller modified.
        switch (this.mode) {
            case 0:
                LearnBookController controller = host.owner;
                controller.sortMode = 1;
                controller.orderRadio1.setChecked(false);
                controller.orderRadio2.setChecked(true);
                controller.orderRadio3.setChecked(false);
            break;
            default:
                controller = host.owner;
                controller.sortMode = 0;
                controller.settingsDirty = true;
        }
    }
}
