/*
 * Each option has its own listener with a fixed mode. When an option is checked, it switches its
 * siblings off through their own listeners and then records the mode in two places, on the screen
 * and in preferences.
 */
package unnamed;

import android.widget.CompoundButton;

import learn.english.words.activity.DailySettingActivity;

/**
 * Keeps the three learn-mode options of the learning-mode screen mutually exclusive: checking one
 * opens its introduction, closes the other two and makes it the screen's savedMode (0, 1 or 2),
 * stored under LEARN_MODE.
 */
public final class ModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DailySettingActivity activity;
    public final int mode;

    public ModeCheckListener(DailySettingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DailySettingActivity activity = this.activity;
        // Unchecks are ignored. Calling setChecked(false) on the other two options runs their
        // listeners with false, and returning here stops those calls from collapsing or saving
        // anything, so only the checked option's call takes effect.
        if (!isChecked) {
            return;
        }
        switch (mode) {
            case 0:
                // Mode 0, for example, expands modeOneIntro and collapses modeTwoIntro and
                // modeThreeIntro; mode 1 and the default branch do the same for the second and
                // third options.
                DailySettingActivity.expand(activity, activity.modeOneIntro);
                activity.modeTwoRadio.setChecked(false);
                activity.modeThreeRadio.setChecked(false);
                DailySettingActivity.collapse(activity, activity.modeTwoIntro);
                DailySettingActivity.collapse(activity, activity.modeThreeIntro);
                break;
            case 1:
                DailySettingActivity.expand(activity, activity.modeTwoIntro);
                activity.modeOneRadio.setChecked(false);
                activity.modeThreeRadio.setChecked(false);
                DailySettingActivity.collapse(activity, activity.modeOneIntro);
                DailySettingActivity.collapse(activity, activity.modeThreeIntro);
                break;
            // Any mode other than 0 or 1 takes this branch, so it acts as the third option.
            default:
                DailySettingActivity.expand(activity, activity.modeThreeIntro);
                activity.modeOneRadio.setChecked(false);
                activity.modeTwoRadio.setChecked(false);
                DailySettingActivity.collapse(activity, activity.modeOneIntro);
                DailySettingActivity.collapse(activity, activity.modeTwoIntro);
                break;
        }
        activity.savedMode = mode;
        Preferences.putInt(activity, "LEARN_MODE", mode);
    }
}
