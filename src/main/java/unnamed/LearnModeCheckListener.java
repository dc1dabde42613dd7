/*
 * Each instance is bound to one of a GuideFragment's three mode options. When its button becomes
 * checked, it expands its own image, unchecks and collapses the other two, records the mode in the
 * fragment and stores it under LEARN_MODE in preferences. Unchecking does nothing, so only the
 * newly chosen option writes.
 */
package unnamed;

import android.widget.CompoundButton;

// Keeps the three learn-mode options mutually exclusive and stores the chosen mode.
public final class LearnModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Modes 0 and 1 select the first two options; any other value acts as the third and stores 2.
     */
    public final int mode;

    public final GuideFragment owner;

    public LearnModeCheckListener(GuideFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int mode = this.mode;
        GuideFragment guide = this.owner;
        switch (mode) {
            case 0:
                if (isChecked) {
                    GuideFragment.expandImage(guide, guide.modeOneImage);
                    // If the other buttons carry these listeners, unchecking them calls back with
                    // isChecked false, which returns at once, so the calls do not loop.
                    guide.modeTwoRadio.setChecked(false);
                    guide.modeThreeRadio.setChecked(false);
                    GuideFragment.collapseImage(guide, guide.modeTwoImage);
                    GuideFragment.collapseImage(guide, guide.modeThreeImage);
                    guide.selectedMode = 0;
                    // The mode is saved on every selection, so the last chosen option persists
                    // across launches.
                    Preferences.putInt(guide.getContext(), "LEARN_MODE", guide.selectedMode);
                }
                return;
            case 1:
                if (isChecked) {
                    GuideFragment.expandImage(guide, guide.modeTwoImage);
                    guide.modeOneRadio.setChecked(false);
                    guide.modeThreeRadio.setChecked(false);
                    GuideFragment.collapseImage(guide, guide.modeOneImage);
                    GuideFragment.collapseImage(guide, guide.modeThreeImage);
                    guide.selectedMode = 1;
                    Preferences.putInt(guide.getContext(), "LEARN_MODE", guide.selectedMode);
                }
                return;
            default:
                if (isChecked) {
                    GuideFragment.expandImage(guide, guide.modeThreeImage);
                    guide.modeOneRadio.setChecked(false);
                    guide.modeTwoRadio.setChecked(false);
                    GuideFragment.collapseImage(guide, guide.modeOneImage);
                    GuideFragment.collapseImage(guide, guide.modeTwoImage);
                    guide.selectedMode = 2;
                    Preferences.putInt(guide.getContext(), "LEARN_MODE", guide.selectedMode);
                }
                return;
        }
    }
}
