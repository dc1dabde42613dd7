/*
 * Lets the user set a daily study reminder time with an hour picker (0–23) and a minute picker
 * (0–59), plus three switches whose changes are handled by SwitchCheckListener with tags 0, 1 and
 * 2. On creation, a saved "ALARM_TIME" value of the form "H:M" preselects the pickers and fills
 * selectedHour and selectedMinute. When permission request code 1 comes back with its first two
 * results granted, addCalendarEvent writes a daily five-minute calendar event with an alert at its
 * start. The start switch and its stored flag are then turned on, and WorkHelper schedules the
 * reminder work. gotoNotifySetting sends the user to system settings when notifications are off,
 * onResume keeps the regular switch in line with that setting, and destroying the screen starts
 * NotifiService.
 */
package learn.english.words.activity;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import learn.english.words.R;
import learn.english.words.service.NotifiService;
import learn.english.words.view.PickerScrollView;
import learn.english.words.work.WorkHelper;

import unnamed.BuildFlags;
import unnamed.ClickListener;
import unnamed.PickerSelectListener;
import unnamed.Preferences;
import unnamed.SwitchCheckListener;

public class ReminderActivity extends BaseActivity {
    public SwitchCompat startSwitch;
    public SwitchCompat regularSwitch;
    public SwitchCompat ongoingSwitch;
    public PickerScrollView minutePicker;
    public PickerScrollView hourPicker;
    /**
     * Raw lists that onCreate fills with the values 0..23 and 0..59 and hands to the pickers as
     * their data.
     */
    public final ArrayList hourValues = new ArrayList<>();
    public final ArrayList minuteValues = new ArrayList<>();
    /**
     * Filled from the saved "ALARM_TIME" in onCreate and read by addCalendarEvent to build the
     * event start. Both stay 0 when no "H:M" value was saved.
     */
    public int selectedHour;
    public int selectedMinute;

    /**
     * Static, so the values persist for the whole process. addCalendarEvent overwrites both with
     * the name and account of the first calendar it finds. The literal values are only used when
     * it has to create a calendar because none exists.
     */
    public static String calendarName = "Learn English Word";
    public static String calendarAccount = "Learn English Word";

    /**
     * Read only by onResume. While true, enabled notifications switch the regular switch on. While
     * false, disabled notifications switch it off.
     */
    public boolean permissionPending = false;

    /**
     * Returns true whenever notifications are disabled, after showing a toast and trying to open
     * settings, even if no settings screen could be started. Returns false when notifications are
     * already enabled, and then does nothing else.
     */
    public static boolean gotoNotifySetting(Context context) {
        Log.i("测试", "gotoNotifySetting: " + (NotificationManagerCompat.from(context)).areNotificationsEnabled());
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            Toast.makeText(context, "Please allow Notification", Toast.LENGTH_SHORT).show();
            try {
                Intent intent;
                // BuildFlags.isModernNotifySettings chooses between the platform Settings extra
                // keys and the literal "app_package"/"app_uid" keys. Both branches use the same
                // action.
                if (BuildFlags.isModernNotifySettings) {
                    intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, "learn.words.learn.english");
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
                } else {
                    intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", "learn.words.learn.english");
                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                }
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:learn.words.learn.english"));
                try {
                    context.startActivity(intent);
                } catch (Exception exp) {
                    //do nothing
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        //小时
        hourPicker = findViewById(R.id.hour);
        hourPicker.setDrawHour(true);
        // Tag 0 marks the hour picker and tag 1 the minute picker for the shared
        // PickerSelectListener class.
        hourPicker.setOnSelectListener(new PickerSelectListener(this, 0));
        //分钟
        minutePicker = findViewById(R.id.minute);
        minutePicker.setDrawMinute(true);
        minutePicker.setOnSelectListener(new PickerSelectListener(this, 1));
        //标题
        ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.reminder));
        //开启自动开启
        startSwitch = findViewById(R.id.sw_start);
        // The checked state is restored before the listener is attached, so loading the saved
        // value does not run the change handling. The same order is used for the other two
        // switches.
        startSwitch.setChecked(Preferences.getBoolean(this, "START_LEARN_ALARM", false));
        //开启/关闭定时任务
        startSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, 0));
        //开启/关闭定时任务
        regularSwitch = findViewById(R.id.regular);
        // Unlike the other two switches, this one defaults to on when nothing is stored.
        regularSwitch.setChecked(Preferences.getBoolean(this, "REGULAR_ALARM", true));
        regularSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, 1));
        //开启后台运行
        findViewById(R.id.run_background).setOnClickListener(new ClickListener(this, 0));
        //记住背单词
        ongoingSwitch = findViewById(R.id.ongoing_notify);
        ongoingSwitch.setChecked(Preferences.getBoolean(this, "PERSIST_MEMORY", false));
        ongoingSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, 2));
        //白名单
        findViewById(R.id.white_list).setOnClickListener(new ClickListener(this, 1));
        //小时选择器
        for (int i = 0; i < 60; i++) {
            minuteValues.add(i);
            if (i < 24) hourValues.add(i);
        }
        hourPicker.setData(hourValues);
        minutePicker.setData(minuteValues);
        //获取用户上次设置的闹钟时间
        String time = Preferences.getString(this, "ALARM_TIME");
        // A saved "7:30" splits into ["7", "30"], giving hour 7 and minute 30. A value without a
        // colon splits into one part, so the pickers and selected values are left untouched. A
        // non-numeric part would throw NumberFormatException.
        String[] times = time.split(":");
        if (times.length > 1) {
            selectedHour = Integer.parseInt(times[0]);
            selectedMinute = Integer.parseInt(times[1]);
            hourPicker.setSelected(selectedHour);
            minutePicker.setSelected(selectedMinute);
        }
    }

    @Override
    public final void onDestroy() {
        Intent notificationIntent;
        //开启提示服务
        notificationIntent = new Intent(this, NotifiService.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The service is started every time this screen is destroyed, whatever the switch states
        // are.
        startService(notificationIntent);

        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both of the first two results must be granted. A partial or full denial only unchecks
        // the switch and stores nothing. Fewer than two results, for example empty arrays, leave
        // everything as it is.
        if (requestCode == 1 && grantResults.length > 1) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // The event is written first. Then the switch is checked, START_LEARN_ALARM is
                // saved as true and the reminder work is scheduled.
                addCalendarEvent();
                startSwitch.setChecked(true);
                Preferences.setBoolean(this, "START_LEARN_ALARM", true);     //保存任务状态
                WorkHelper.doRemindWork(this);
            } else {
                startSwitch.setChecked(false);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (permissionPending && NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            this.regularSwitch.setChecked(true);
        } else if (!permissionPending && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            this.regularSwitch.setChecked(false);
        }
    }

    //======================================== tool functions ========================================

    public final Intent getAutoStartIntent() {
        // Build.BRAND is lowercased and matched against a fixed set of brand keys, each mapped to
        // a vendor screen for auto-start or background management; two keys map to the same
        // component. The component is not checked for existence here. Any brand that does not
        // match falls through to the standard app details settings for this package.
        String manufacturer = Build.BRAND.toLowerCase();
        ComponentName componentName = null;
        switch (manufacturer) {
            case "oppo":
                componentName = new ComponentName(
                        "com.coloros.oppoguardelf",
                        "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"
                );
                break;
            case "huawei":
                componentName = new ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                );
                break;
            case "vivo":
                componentName = new ComponentName(
                        "com.iqoo.secure",
                        "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"
                );
                break;
            case "meizu":
                componentName = new ComponentName(
                        "com.meizu.safe",
                        "com.meizu.safe.permission.SmartBGActivity"
                );
                break;
            case "xiaomi":
                componentName = new ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"
                );
                break;
            case "samsung":
                componentName = new ComponentName(
                        "com.samsung.android.sm",
                        "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity"
                );
                break;
            case "oneplus":
                componentName = new ComponentName(
                        "com.oneplus.security",
                        "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"
                );
                break;
            case "iqoo":
                componentName = new ComponentName(
                        "com.iqoo.secure",
                        "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"
                );
                break;

        }
        // FLAG_ACTIVITY_NEW_TASK is set only on the vendor component intent. The settings fallback
        // is returned without flags.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (componentName != null) {
            intent.setComponent(componentName);
            return intent;
        }
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        settingsIntent.setData(uri);

        return settingsIntent;
    }

    /**
     * Finds or creates a calendar, then inserts a daily repeating event on it and an alert
     * reminder for that event.
     */
    public final void addCalendarEvent() {
        long id = -1;
        // 如果没有此 Calendar 账户，则新创建
        Cursor cursor = getContentResolver().query(Uri.parse("content://com.android.calendar/calendars"), null, null, null, null);
        try {
            // A null cursor or zero rows leaves id at -1, which triggers creating a local calendar
            // below. The finally block closes the cursor on both paths.
            if (cursor == null || cursor.getCount() <= 0) {
                id = -1;
            } else {
                cursor.moveToFirst();

                calendarName = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.NAME));
                calendarAccount = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME));
                id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (id == -1) {
            TimeZone tz = TimeZone.getDefault();
            ContentValues value = new ContentValues();
            value.put(CalendarContract.Calendars.NAME, calendarName);
            value.put(CalendarContract.Calendars.ACCOUNT_NAME, calendarAccount);
            value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
            value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "learn.english.words");
            value.put(CalendarContract.Calendars.VISIBLE, 1);
            value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
            value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
            value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
            value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, tz.getID());
            value.put(CalendarContract.Calendars.OWNER_ACCOUNT, calendarAccount);
            value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

            // The calendar provider accepts inserts into Calendars only from a sync adapter. That
            // is why the URI carries CALLER_IS_SYNCADAPTER together with the account name and the
            // local account type.
            Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
            calendarUri = calendarUri.buildUpon()
                    .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, calendarAccount)
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                    .build();

            Uri uri = getContentResolver().insert(calendarUri, value);
            // A null insert result leaves id at -1, and the event below is still inserted with
            // that calendar id.
            id = (int) (uri == null ? -1L : ContentUris.parseId(uri));
        }


        //添加每天重复一次的新日程，持续5分钟
        long calID = id;
        // Keeps today's date with seconds and milliseconds cleared. For example, 7:30 picked at
        // 15:12:45 starts the event today at 07:30:00.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
        calendar.set(Calendar.MINUTE, selectedMinute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long startMillis = calendar.getTimeInMillis(); // 开始时间
        // Adds 300000 ms, so a 07:30:00 start ends at 07:35:00.
        long endMillis = startMillis + 5 * 60 * 1000; // 结束时间

        ContentResolver cr = getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DTSTART, startMillis);
        values.put(CalendarContract.Events.DTEND, endMillis);
        values.put(CalendarContract.Events.TITLE, "Learn English Word");
        // The event repeats every day from the start computed above, in the default time zone. If
        // the chosen time has already passed today, the first occurrence is still today.
        values.put(CalendarContract.Events.RRULE, "FREQ=DAILY;INTERVAL=1");
        values.put(CalendarContract.Events.DESCRIPTION, getString(R.string.calendar_info));
        values.put(CalendarContract.Events.CALENDAR_ID, calID);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

        Uri newUri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

        //add the reminder
        if (newUri != null && newUri.getLastPathSegment() != null) {
            long id1 = Long.parseLong(newUri.getLastPathSegment());
            ContentResolver cr1 = getContentResolver();
            ContentValues values1 = new ContentValues();
            values1.put(CalendarContract.Reminders.MINUTES, 0);
            values1.put(CalendarContract.Reminders.EVENT_ID, id1);
            values1.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            Uri newUri1 = cr1.insert(CalendarContract.Reminders.CONTENT_URI, values1);
            if (newUri1 != null) {
                Log.i("calendar", "插入成功");
            }
        }
    }
}
