/*
 * Reacts to a switch toggle in a LearnActivity dialog and does one of two jobs, chosen by mode.
 * Mode 0 starts or stops auto-play. Turning it on starts playback, closes the dialog, shows a
 * pause icon and keeps the screen on. Turning it off stops the media player, brings back the
 * manual controls and lets the screen sleep. Any other mode records whether audio exercises are
 * forbidden, may reload the words in practice mode, and saves the choice under
 * AUDIO_EXERCISES_FORBID.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;

import learn.english.words.R;
import learn.english.words.activity.LearnActivity;

public final class LearnSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final Dialog dialog;
    public final LearnActivity activity;

    public LearnSwitchListener(LearnActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LearnActivity learnActivity;
        Dialog dialog = this.dialog;

        switch (mode) {
            case 0: {
                learnActivity = this.activity;
                if (isChecked) {
                    int defaultMode = learnActivity.defaultMode;
                    learnActivity.startAutoPlay();
                    dialog.dismiss();
                    Glide.with(learnActivity).load(R.drawable.ic_baseline_pause_circle_filled).into(learnActivity.autoplayButton);
                    learnActivity.setKeepScreenOn(true);
                    return;
                } else {
                    learnActivity.mediaPlayer.stop();
                    learnActivity.autoPlayController.resetReplayIcons();
                    // autoPlayAudio is read again from the saved WORD_AUDIO_PLAY_AUTO setting,
                    // which defaults to true when nothing is stored.
                    learnActivity.autoPlayAudio = Preferences.getBoolean(learnActivity, "WORD_AUDIO_PLAY_AUTO", true);
                    learnActivity.autoPlaying = false;
                    // Swaps the control bars: the regular bottom bar comes back and the auto-play
                    // controller is hidden.
                    learnActivity.bottomLayout.setVisibility(View.VISIBLE);
                    learnActivity.controllerLayout.setVisibility(View.GONE);
                    learnActivity.setKeepScreenOn(false);
                    return;
                }
            }
            default:
                LearnActivity la = this.activity;
                boolean forbidden = isChecked;
                la.audioExercisesForbidden = forbidden;
                // The switch to practice happens only when forbidding is turned on, the activity
                // is not already in practice, and the exercise pager is visible. The dialog also
                // closes only in that case.
                if (forbidden && !la.isPractice && la.exercisesPager.getVisibility() == View.VISIBLE) {
                    la.isPractice = true;
                    la.reloadWords();
                    dialog.dismiss();
                }

                // The setting is saved on every toggle, whether or not the words were reloaded.
                Preferences.putBoolean(this.activity, "AUDIO_EXERCISES_FORBID", forbidden);
                return;
        }
    }
}
