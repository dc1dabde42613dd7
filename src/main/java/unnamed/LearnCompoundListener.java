package unnamed;

import android.widget.CompoundButton;

import learn.english.words.activity.LearnActivity;

/**
 * Switches of the learning screen's settings dialog: kind 0 turns automatic pronunciation on or
 * off (WORD_AUDIO_PLAY_AUTO), kind 1 is "split read", the inverse of WORD_AUDIO_PLAY_MODE.
 */
public final class LearnCompoundListener implements CompoundButton.OnCheckedChangeListener {
    public final LearnActivity activity;
    public final int kind;

    public LearnCompoundListener(LearnActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                activity.autoPlayAudio = isChecked;
                Preferences.putBoolean(activity, "WORD_AUDIO_PLAY_AUTO", isChecked);
                break;
            default:
                activity.audioPlayMode = !isChecked;
                Preferences.putBoolean(activity, "WORD_AUDIO_PLAY_MODE", !isChecked);
                break;
        }
    }
}
