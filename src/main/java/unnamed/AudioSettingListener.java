package unnamed;

import android.widget.CompoundButton;

import learn.english.words.activity.AudioPlayerActivity;

/**
 * Saves one audio setting of AudioPlayerActivity when its control changes. kind: 0 auto play,
 * 1 random play mode, 2 sequential play mode, 3 US pronunciation, 4 UK pronunciation.
 */
public final class AudioSettingListener implements CompoundButton.OnCheckedChangeListener {
    public final AudioPlayerActivity activity;
    public final int kind;

    public AudioSettingListener(AudioPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                Preferences.putBoolean(activity, "WORD_AUDIO_PLAY_AUTO", isChecked);
                return;
            case 1:
                // The radio buttons fire for the one unchecked too; only the checked one saves.
                if (isChecked) {
                    activity.playModeRandom = true;
                    Preferences.putBoolean(activity, "WORD_AUDIO_PLAY_MODE", true);
                }
                return;
            case 2:
                if (isChecked) {
                    activity.playModeRandom = false;
                    Preferences.putBoolean(activity, "WORD_AUDIO_PLAY_MODE", false);
                }
                return;
            case 3:
                if (isChecked) {
                    Preferences.putInt(activity, "PRONUNCIATION_TYPE", 0);
                }
                return;
            default:
                if (isChecked) {
                    Preferences.putInt(activity, "PRONUNCIATION_TYPE", 1);
                }
        }
    }
}
