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
        // Mode 0 sets sort mode 2 and checks only the second radio. Any other mode sets sort mode
        // 1 and marks the controller modified.
        switch (this.mode) {
            case 0:
                LearnBookController controller = host.owner;
                controller.sortMode = 2;
                controller.firstRadio.setChecked(false);
                controller.secondRadio.setChecked(true);
                controller.thirdRadio.setChecked(false);
            break;
            default:
                controller = host.owner;
                controller.sortMode = 1;
                controller.modified = true;
        }
    }
}
