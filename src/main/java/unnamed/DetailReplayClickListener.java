package unnamed;

import android.view.View;

/**
 * Word detail sheet: the US (type 0) or UK (type 1) replay icon reads the word aloud.
 */
public final class DetailReplayClickListener implements View.OnClickListener {
    public final DialogWordDetail dialog;
    public final int type;

    public DetailReplayClickListener(DialogWordDetail dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.wordData != null) {
            DialogWordDetail.playAudio(dialog, dialog.wordData.getWord(), type);
        }
    }
}
