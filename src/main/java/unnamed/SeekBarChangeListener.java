/*
 * Keeps two pickers of a LearnBookController in step: mode 0 handles the words-per-day picker and
 * recomputes the day-count picker, and any other mode handles the day-count picker and recomputes
 * words per day; both paths store wordDayMission and mark the settings dirty.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class SeekBarChangeListener implements ItemSelectedListener {
    public final int mode;
    public final LearnBookController owner;

    public SeekBarChangeListener(LearnBookController activity, int i) {
        this.mode = i;
        this.owner = activity;
    }

    @Override
    public final void onItemSelected(int selectedItemPosition) {
        int i = this.mode;
        LearnBookController activity = this.owner;
        // The picker reports the index of its centre row; the listener works with that row's value.
        selectedItemPosition = (Integer) (i == 0 ? activity.stepSeekBar : activity.countSeekBar).values.get(selectedItemPosition);
        switch (i) {
            case 0:
                activity.wordDayMission = selectedItemPosition;

                // Days are totalCount divided by words per day, rounded up by BigDecimal rounding
                // mode 0: 1000 words at 30 a day gives 33.33, so 34 days is selected.
                activity.countSeekBar.setSelected(new BigDecimal((double) (((float) activity.totalCount) / ((float) selectedItemPosition))).setScale(0, 0).intValue());
                activity.settingsDirty = true;
                return;
            default:
                ArrayList<Integer> dayList = activity.dailyCountOptions;
                int totalCount = activity.totalCount;
                int day;
                if (totalCount != 0) {
                    // Integer division truncates: 1000 words over 30 days gives 33 words a day.
                    day = totalCount / selectedItemPosition;
                    int index = 1;
                    while (true) {
                        if (index >= dayList.size()) {
                            // No range matched, which includes a list with fewer than two entries:
                            // a count not divisible by 5 is raised by one and then selected
                            // directly.
                            if (day % 5 != 0) {
                                day += 1;
                            }
                            activity.wordDayMission = day;
                            activity.stepSeekBar.setSelected(day);
                            break;
                        }
                        // pick the lower bound of the range that contains the day count
                        if (day >= dayList.get(index - 1) && day <= dayList.get(index)) {
                            // wordDayMission keeps the exact count while the picker shows the
                            // range's lower bound: with options 10, 20, 30, 40, a count of 33
                            // stores 33 and selects 30.
                            activity.wordDayMission = day;
                            activity.stepSeekBar.setSelected(dayList.get(index - 1));
                            break;
                        }
                        index++;
                    }
                    activity.settingsDirty = true;
                    return;
                }
                // With no words in the book nothing changes, and settingsDirty stays as it was.
                return;
        }
    }
}
