package unnamed;

import learn.english.words.activity.ReminderActivity;
import learn.english.words.work.WorkHelper;

/**
 * Receives the index a PickerScrollView settled on. Kind 0 is the guide's daily word count, kind 1
 * the guide's read-only days picker. On the reminder screen (kinds 0 and 1 there, stored as 2 and
 * 3) the hour and minute pickers set the daily reminder time ALARM_TIME "H:M".
 */
public final class PickerSelectListener implements ItemSelectedListener {
    public final int kind;
    public final Object owner;

    public PickerSelectListener(GuideFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    public PickerSelectListener(ReminderActivity activity, int kind) {
        this.kind = kind + 2;
        this.owner = activity;
    }

    @Override
    public final void onItemSelected(int index) {
        switch (kind) {
            case 0: {
                // The chosen count becomes the daily word mission saved when the guide finishes.
                GuideFragment fragment = (GuideFragment) owner;
                fragment.defaultDays = (Integer) fragment.dayPicker.values.get(index);
                return;
            }
            case 2:
            case 3: {
                ReminderActivity activity = (ReminderActivity) owner;
                if (kind == 2) {
                    activity.selectedHour = (Integer) activity.hourValues.get(index);
                } else {
                    activity.selectedMinute = (Integer) activity.minuteValues.get(index);
                }
                Preferences.putString(activity, "ALARM_TIME", activity.selectedHour + ":" + activity.selectedMinute);
                // The daily reminder is rescheduled for the new time (or stays off).
                WorkHelper.doRemindWork(activity);
                return;
            }
            default:
                // The days picker only displays values; its touches are consumed, so it never
                // settles on a new index by itself.
                return;
        }
    }
}
