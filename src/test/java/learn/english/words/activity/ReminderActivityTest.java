/*
 * Tests the reminder screen opened from the Settings tab. The Calendars provider, registered under
 * the com.android.calendar authority, records each insert so tests can read the event rule and
 * count rows. work reads WorkManager's unique-work entries by name. The tests cover the daily
 * switch with and without calendar permission and the ongoing notification switch. They also check
 * that job 1010 is pending with a two-hour interval and that leaving the screen starts
 * NotifiService, which sets REGULAR_ALARM.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.CompoundButton;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.receiver.ClickBroadcastReceiver;
import learn.english.words.service.NotifiService;
import unnamed.Preferences;
import unnamed.SettingFragmentTest;

/**
 * The reminder screen, and the reminders it schedules through WorkManager, with the home screen's keep-alive job
 * and notification service.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    /** The phone's calendar, a part of the host: keeps the rows the app inserts. */
    public static final class Calendars extends ContentProvider {
        /**
         * Every inserted ContentValues in insert order; index 0 is the first insert.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Every query answers with an empty cursor with only an _id column, so any lookup finds no
         * rows.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return new MatrixCursor(new String[] {"_id"}); }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The returned uri ends in the new row count, so ids run 1, 2, 3; clearQuery drops any
            // query parameters the caller put on the insert uri.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), rows.size());
        }
    }

    /**
     * Blocks on the future for the entries under one unique work name; the list is empty when
     * nothing was ever enqueued under it.
     */
    private static List<WorkInfo> work(String name) throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(name).get();
    }

    private static ReminderActivity openFromSettings() {
        MainActivity main = SettingFragmentTest.settingsTab((MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2));
        FirstRun.tap(SettingFragmentTest.row(main, R.id.reminder));
        Intent reminder = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ReminderActivity.class, reminder).setup().get();
    }

    @Test
    public void theDailySwitchWritesACalendarEventAndSchedulesTheReminder() throws Exception {
        // Both calendar permissions are granted before the switch is flipped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Calendars calendar = Robolectric.setupContentProvider(Calendars.class, "com.android.calendar");
        ReminderActivity screen = openFromSettings();
        // Stored before the switch so the reminder is built from a known time.
        Preferences.putString(screen, "ALARM_TIME", "0:0");
        ((CompoundButton) screen.findViewById(R.id.sw_start)).setChecked(true);
        assertTrue(Preferences.getBoolean(screen, "START_LEARN_ALARM", false));
        // rows.get(1) is the second insert, the event after the calendar itself, and its rrule
        // repeats daily.
        assertEquals("FREQ=DAILY;INTERVAL=1", calendar.rows.get(1).getAsString("rrule"));
        assertEquals(WorkInfo.State.ENQUEUED, work("remind_daily").get(0).getState());

        ((CompoundButton) screen.findViewById(R.id.sw_start)).setChecked(false);
        // Turning the switch off cancels the same unique work, which stays listed with state
        // CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, work("remind_daily").get(0).getState());
    }

    @Test
    public void withoutCalendarAccessTheDailyReminderAsksFirstAndIsScheduledOnTheGrant() throws Exception {
        // With both permissions denied, the switch asks first; the flag stays false and nothing is
        // enqueued until the answer.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Calendars calendar = Robolectric.setupContentProvider(Calendars.class, "com.android.calendar");
        ReminderActivity screen = openFromSettings();
        ((CompoundButton) screen.findViewById(R.id.sw_start)).setChecked(true);
        assertFalse(Preferences.getBoolean(screen, "START_LEARN_ALARM", false));
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // The loop also passes on an empty list, so either no work or non-enqueued work is
        // accepted.
        for (WorkInfo info : work("remind_daily")) {
            assertNotEquals(WorkInfo.State.ENQUEUED, info.getState());
        }
        // the user allows the calendar
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The answer is delivered by hand with request code 1 and both results 0,
        // PackageManager.PERMISSION_GRANTED, since Robolectric records the request but does not
        // reply to it.
        screen.onRequestPermissionsResult(1, asked, new int[] {0, 0});
        System.out.println("reminder screen: " + FirstRun.texts(screen.getWindow().getDecorView()) + " daily on: "
                + ((CompoundButton) screen.findViewById(R.id.sw_start)).isChecked() + ", remind_daily " + work("remind_daily").get(0).getState());
        assertTrue(Preferences.getBoolean(screen, "START_LEARN_ALARM", false));
        assertEquals(WorkInfo.State.ENQUEUED, work("remind_daily").get(0).getState());
        // one calendar, one daily event and its alert
        assertEquals(3, calendar.rows.size());
    }

    @Test
    public void theOngoingNotificationComesAndGoesWithItsSwitch() {
        ReminderActivity screen = openFromSettings();
        ((CompoundButton) screen.findViewById(R.id.ongoing_notify)).setChecked(true);
        NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is polled for by id 102 before its title is read.
        StandIns.waitFor(() -> shadowOf(manager).getNotification(102) != null);
        Notification ongoing = shadowOf(manager).getNotification(102);
        assertEquals("MemorizeWords", ongoing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        ((CompoundButton) screen.findViewById(R.id.ongoing_notify)).setChecked(false);
        // Unchecking removes it with no wait needed.
        assertEquals(null, shadowOf(manager).getNotification(102));
    }

    @Test
    public void leavingTheScreenStartsTheNotificationServiceAndTheHomeSchedulesTheKeepAliveJob() throws Exception {
        MainActivity main = SettingFragmentTest.settingsTab((MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2));
        FirstRun.tap(SettingFragmentTest.row(main, R.id.reminder));
        ActivityController<ReminderActivity> controller = Robolectric.buildActivity(ReminderActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ReminderActivity screen = controller.get();
        JobScheduler jobs = (JobScheduler) screen.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Job 1010 is already pending by the time the reminder screen is up, repeating every 2 h,
        // 7,200,000 ms.
        assertEquals(2 * 60 * 60 * 1000L, jobs.getPendingJob(1010).getIntervalMillis());
        // a persisted job is refused on a phone unless the app holds RECEIVE_BOOT_COMPLETED
        assertTrue(jobs.getPendingJob(1010).isPersisted());
        assertTrue(Arrays.asList(screen.getPackageManager().getPackageInfo(screen.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions).contains(Manifest.permission.RECEIVE_BOOT_COMPLETED));
        // Cleared first so a later true can only come from NotifiService.
        Preferences.setBoolean(screen, "REGULAR_ALARM", false);
        // Destroying the screen starts the service, and the next service started on the
        // application must be NotifiService.
        controller.pause().stop().destroy();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotifiService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records the start, so the service is built and its start command run by
        // hand with flags 0 and start id 1.
        Robolectric.buildService(NotifiService.class, service).create().startCommand(0, 1);
        assertTrue(Preferences.getBoolean(screen, "REGULAR_ALARM", false));
    }
}
