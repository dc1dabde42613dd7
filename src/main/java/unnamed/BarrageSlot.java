/*
 * Ties a slot index to a barrage activity so one confirm callback can save a chosen value under
 * that slot's preference key and show it in that slot's text view.
 */
package unnamed;

import learn.english.words.activity.BarrageActivity;

public final class BarrageSlot {
    public final int index;
    public final BarrageActivity activity;
    public BarrageSlot(BarrageActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Stores the value chosen in the barrage setting dialog and shows it: slot 0 word interval,
     * 1 lane interval, 2 lane count.
     */
    public final void onConfirm(int value) {
        switch (index) {
            case 0:
                Preferences.setInt(activity, "BARRAGE_WORD_INTERVAL", value);
                activity.wordIntervalText.setText(String.valueOf(value));
                break;
            case 1:
                Preferences.setInt(activity, "BARRAGE_SET_INTERVAL", value);
                activity.intervalText.setText(String.valueOf(value));
                break;
            // Any index other than 0 or 1 lands here, so it writes the lane count.
            default:
                Preferences.setInt(activity, "BARRAGE_SET_SIZE", value);
                activity.sizeText.setText(String.valueOf(value));
                break;
        }
    }

}
