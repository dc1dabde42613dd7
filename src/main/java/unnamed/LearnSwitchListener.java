package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;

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
                    int defaultMode = LearnActivity.defaultMode;
                    learnActivity.startAutoPlay();
                    dialog.dismiss();
                    com.bumptech.glide.a.c(learnActivity).c(learnActivity).p(R.drawable.ic_baseline_pause_circle_filled).w(learnActivity.autoplayButton);
                    learnActivity.setKeepScreenOn(true);
                    return;
                } else {
                    learnActivity.mediaPlayer.stop();
                    learnActivity.autoPlayController.cancel();
                    learnActivity.autoPlayAudio = PreferenceUtils.getBoolean(learnActivity, "WORD_AUDIO_PLAY_AUTO", true);
                    learnActivity.autoPlaying = false;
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
                if (forbidden && !la.isPractice && la.exercisesPager.getVisibility() == View.VISIBLE) {
                    la.isPractice = true;
                    la.reloadWords();
                    dialog.dismiss();
                }

                PreferenceUtils.putBoolean(this.activity, "AUDIO_EXERCISES_FORBID", forbidden);
                return;
        }
    }
}
