package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import learn.english.words.activity.ReminderActivity;
import learn.english.words.work.WorkHelper;

/**
 * The reminder screen's switches: 0 daily study reminder (START_LEARN_ALARM, with a daily
 * calendar event, which needs the calendar permissions), 1 review reminders (REGULAR_ALARM,
 * which need notifications allowed), 2 ongoing notification (PERSIST_MEMORY).
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ReminderActivity activity;
    public final int type;

    public SwitchCheckListener(ReminderActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (type) {
            case 0:
                if (isChecked) {
                    // Without the permissions they are asked for; onRequestPermissionsResult
                    // then writes the event, saves the flag and schedules the reminder.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 1);
                        return;
                    }
                    activity.addCalendarEvent();
                }
                Preferences.setBoolean(activity, "START_LEARN_ALARM", isChecked);
                WorkHelper.doRemindWork(activity);
                return;
            case 1:
                if (isChecked) {
                    // Opens the notification settings when notifications are off; onResume
                    // checks the switch again once they are allowed.
                    activity.permissionPending = ReminderActivity.gotoNotifySetting(activity);
                }
                Preferences.setBoolean(activity, "REGULAR_ALARM", isChecked);
                return;
            default:
                Preferences.setBoolean(activity, "PERSIST_MEMORY", isChecked);
                WorkHelper.doPersistWork(activity);
                return;
        }
    }
}
