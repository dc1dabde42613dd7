/*
 * Handles a switch change in an exercise settings dialog. kind picks the class owner is cast to
 * and the field that takes the new state. For the listening switch the state is also saved under
 * AUDIO_EXERCISES_FORBID, so it carries over to later screens. The dialog is dismissed after every
 * kind.
 */
package unnamed;

import android.app.Dialog;
import android.widget.CompoundButton;

import learn.english.words.activity.ExercisesActivity;
import learn.english.words.activity.OnlyExercisesActivity;

/**
 * Settings-dialog switches that close the dialog once changed. Kind 0 (ExercisesActivity) and 2
 * (OnlyExercisesActivity) turn listening exercises off (AUDIO_EXERCISES_FORBID); kind 1
 * (ExercisesActivity) switches automatic playing of the round.
 */
public final class DialogSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final Dialog dialog;
    public final int kind;

    public DialogSwitchListener(Object owner, Dialog dialog, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                ExercisesActivity activity = (ExercisesActivity) owner;
                activity.audioForbid = isChecked;
                Preferences.putBoolean(activity, "AUDIO_EXERCISES_FORBID", isChecked);
                break;
            }
            case 1:
                ((ExercisesActivity) owner).autoPlayRound = isChecked;
                break;
            // Every kind other than 0 and 1 casts owner to OnlyExercisesActivity, so the owner
            // passed must be of that type.
            default: {
                OnlyExercisesActivity activity = (OnlyExercisesActivity) owner;
                activity.audioForbid = isChecked;
                Preferences.putBoolean(activity, "AUDIO_EXERCISES_FORBID", isChecked);
                break;
            }
        }
        dialog.dismiss();
    }
}
