package unnamed;

import android.app.Dialog;
import android.view.View;

import learn.english.words.R;
import learn.english.words.activity.AudioPlayerActivity;

/**
 * Clicks inside an ExpandableBottomSheetDialog. Kind 0 is the answer button: it closes the
 * dialog, and the dialog's dismiss listener carries on. Kind 1 is the area outside the sheet: it
 * cancels the dialog when the dialog is cancelable and set to cancel on outside touches.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final ExpandableBottomSheetDialog dialog;
    public final int kind;
    /** Set by the three-argument form only: the read-times choice on the audio player screen. */
    public final DispatchingClickListener owner;
    public final Dialog choiceDialog;

    public DialogClickListener(ExpandableBottomSheetDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
        this.owner = null;
        this.choiceDialog = null;
    }

    /**
     * Read-times rows of the audio player's bottom dialog: kind 0 is once, 1 is twice.
     */
    public DialogClickListener(DispatchingClickListener owner, Dialog choiceDialog, int kind) {
        this.dialog = null;
        this.kind = kind;
        this.owner = owner;
        this.choiceDialog = choiceDialog;
    }

    @Override
    public final void onClick(View view) {
        if (owner != null) {
            AudioPlayerActivity activity = (AudioPlayerActivity) owner.target;
            activity.readTimes = kind == 0 ? 1 : 2;
            Preferences.putInt(activity, "WORD_AUDIO_READ_TIMES", activity.readTimes);
            activity.readTimesView.setText(activity.getString(kind == 0 ? R.string.once : R.string.twice));
            choiceDialog.dismiss();
            return;
        }
        ExpandableBottomSheetDialog dialog = this.dialog;
        if (kind == 0) {
            dialog.dismiss();
            return;
        }
        if (dialog.cancelable && dialog.isShowing() && dialog.canceledOnTouchOutside) {
            dialog.cancel();
        }
    }
}
