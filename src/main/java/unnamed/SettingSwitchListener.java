/*
 * Stores the on/off state of a settings switch and copies it into a field of the owning screen, so
 * the change takes effect at once. The owner's class picks the mapping, then kind picks the
 * preference key. An owner of any other class does nothing. Read-mode switches are inverted:
 * checked stores false, so checked means word and translation are read together.
 */
package unnamed;

import android.widget.CompoundButton;

import learn.english.words.activity.ExercisesActivity;
import learn.english.words.activity.OnlyExercisesActivity;
import learn.english.words.activity.WordSingleActivity;

/**
 * The switches of a screen's bottom settings dialog. For WordSingleActivity: 0 auto play
 * (WORD_AUDIO_PLAY_AUTO), 1 no listening exercises (AUDIO_EXERCISES_FORBID), 2 read word and
 * translation together (checked stores WORD_AUDIO_PLAY_MODE false).
 */
public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int kind;

    public SettingSwitchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // WordSingleActivity is tested first. Every kind other than 0 and 1 falls to the read-mode
        // switch, so kind 2 checked sets splitRead to false and stores WORD_AUDIO_PLAY_MODE false.
        if (owner instanceof WordSingleActivity) {
            WordSingleActivity activity = (WordSingleActivity) owner;
            switch (kind) {
                case 0:
                    activity.autoPlay = isChecked;
                    Preferences.putBoolean(activity, "WORD_AUDIO_PLAY_AUTO", isChecked);
                    return;
                case 1:
                    // Only stored here; no activity field changes.
                    Preferences.putBoolean(activity, "AUDIO_EXERCISES_FORBID", isChecked);
                    return;
                default:
                    activity.splitRead = !isChecked;
                    Preferences.putBoolean(activity, "WORD_AUDIO_PLAY_MODE", !isChecked);
                    return;
            }
        }
        // OnlyExercisesActivity and ExercisesActivity: 0 read word and translation together
        // (checked stores WORD_AUDIO_PLAY_MODE false), 1 auto pronunciation (WORD_AUDIO_PLAY_AUTO).
        if (owner instanceof OnlyExercisesActivity) {
            OnlyExercisesActivity activity = (OnlyExercisesActivity) owner;
            // Any kind other than 0 is treated as the auto-pronunciation switch.
            if (kind == 0) {
                // Only the preference is written here; unlike ExercisesActivity, no field of the
                // activity is updated.
                Preferences.putBoolean(activity, "WORD_AUDIO_PLAY_MODE", !isChecked);
            } else {
                activity.autoPlayAudio = isChecked;
                Preferences.putBoolean(activity, "WORD_AUDIO_PLAY_AUTO", isChecked);
            }
        } else if (owner instanceof ExercisesActivity) {
            ExercisesActivity activity = (ExercisesActivity) owner;
            if (kind == 0) {
                activity.audioPlayMode = !isChecked;
                Preferences.putBoolean(activity, "WORD_AUDIO_PLAY_MODE", !isChecked);
            } else {
                activity.autoPronounce = isChecked;
                Preferences.putBoolean(activity, "WORD_AUDIO_PLAY_AUTO", isChecked);
            }
        }
    }
}
