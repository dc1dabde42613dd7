/*
 * Tests WorkHelper's reminder scheduling and the notifications posted by the two workers.
 * Scheduling is checked by reading the unique work's WorkInfo and, when it is ENQUEUED, the
 * initialDelay stored in WorkManager's own database. delayOf returns -1 for any other state, which
 * is what the tests expect when a reminder is not waiting to run. run builds a worker from
 * hand-made WorkerParameters and blocks on startWork, so its notification can be checked right
 * afterwards. notification and the NotificationManager shadow give what was posted.
 */
package learn.english.words.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

import learn.english.words.FirstRun;
import learn.english.words.StandIns;
import learn.english.words.activity.ClockActivity;
import unnamed.Preferences;

/** The daily reminder and the review reminders, their timing rules and their notifications. */
@RunWith(RobolectricTestRunner.class)
public class WorkHelperTest {
    private Context app;

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        app = RuntimeEnvironment.getApplication();
    }

    /** Builds the worker and runs it on a background thread, as WorkManager does once its time has come. */
    static void run(Class<? extends ListenableWorker> type, Data input) throws Exception {
        // Hand-built parameters carry the input data and their own single-thread executors, so the
        // worker runs without any enqueued request.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(), null, null);
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(RuntimeEnvironment.getApplication(), type.getName(), params);
        // Blocking on the future waits until the worker finishes, and any result other than
        // success fails the test.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get());
    }

    private long delayOf(String name) throws Exception {
        // Only the first WorkInfo listed under the unique name is read.
        WorkInfo info = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().get(0);
        if (info.getState() != WorkInfo.State.ENQUEUED) {
            return -1;
        }
        // The delay comes from the stored WorkSpec in milliseconds and is read inside
        // FirstRun.offMain.
        return FirstRun.offMain(() -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString()).initialDelay);
    }

    private Notification notification(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    @Test
    public void theDailyReminderWaitsForItsTimeAndItsTapOpensTheStudyPlan() throws Exception {
        FirstRun.toHome("English", learn.english.words.R.id.mode_one_rb, 0);
        Preferences.setBoolean(app, "START_LEARN_ALARM", true);
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.add(java.util.Calendar.HOUR_OF_DAY, 2);
        // The alarm time is two hours from now, written as hour:minute with no zero padding; for
        // example, 09:05 is stored as "9:5".
        Preferences.putString(app, "ALARM_TIME", at.get(java.util.Calendar.HOUR_OF_DAY) + ":" + at.get(java.util.Calendar.MINUTE));
        WorkHelper.doRemindWork(app);
        long delay = delayOf("remind_daily");
        // The enqueued delay should round to about 120 minutes. The delta of 1 covers the seconds
        // that the stored time drops.
        assertEquals(2 * 60, Math.round(delay / 60_000.0), 1);

        run(RemindWork.class, Data.EMPTY);
        // The daily reminder is read back as notification id 3 on the "learn remind" channel.
        Notification reminder = notification(3);
        assertEquals("learn remind", reminder.getChannelId());
        // Sending the content intent and idling the main looper starts ClockActivity.
        reminder.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent clock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClockActivity.class.getName(), clock.getComponent().getClassName());
        ClockActivity plan = Robolectric.buildActivity(ClockActivity.class, clock).setup().get();
        // The wait ends when unzipState is 2 and the learn count text is set.
        StandIns.waitFor(() -> plan.unzipState == 2 && plan.learnNumView.getText().length() > 0);
        String screen = FirstRun.texts(plan.getWindow().getDecorView());
        System.out.println("plan screen from the daily reminder: " + screen);
        assertTrue(screen, screen.startsWith("Daily Life Words | 0/ | 15 | 1 days left | 10 | Learn new | 10 | Review words | Learn | list1 |"));
    }

    @Test
    public void reviewRemindersFollowTheLearnModeAndTheTimeSinceStudying() throws Exception {
        long tenMinutesAgo = System.currentTimeMillis() - 10 * 60_000L;
        // Study started ten minutes ago, and mode 0 is the mode that schedules review reminders.
        Preferences.putLong(app, "DAILY_CLOCK_START_POINT" + "life_basic", tenMinutesAgo);
        Preferences.putInt(app, "LEARN_MODE", 0);
        WorkHelper.doRegularRemindNotify(app, "life_basic", 1);
        // A third argument of 1 gives a delay of 20 minutes.
        assertEquals(20, Math.round(delayOf("regular_remind" + "life_basic") / 60_000.0));
        WorkHelper.doRegularRemindNotify(app, "life_basic", 3);
        // A third argument of 3 is counted from the start point: 12 × 60 − 10 = 710 minutes.
        assertEquals(12 * 60 - 10, Math.round(delayOf("regular_remind" + "life_basic") / 60_000.0));
        WorkHelper.doRegularRemindNotify(app, "life_basic", 4);
        // A third argument of 4 leaves nothing enqueued.
        assertEquals(-1, delayOf("regular_remind" + "life_basic"));

        Preferences.putInt(app, "LEARN_MODE", 1);
        // Under learn modes 1 and 2, the calls below leave nothing enqueued.
        WorkHelper.doRegularRemindNotify(app, "life_basic", 2);
        assertEquals(-1, delayOf("regular_remind" + "life_basic"));
        Preferences.putInt(app, "LEARN_MODE", 2);
        WorkHelper.doRegularRemindNotify(app, "life_basic", 1);
        assertEquals(-1, delayOf("regular_remind" + "life_basic"));
    }

    @Test
    public void theReviewReminderSaysHowLongAgoAndShowsTheBookCover() throws Exception {
        Preferences.putLong(app, "DAILY_CLOCK_START_POINT" + "life_basic", System.currentTimeMillis() - 30 * 60_000L);
        run(RegularRemindWork.class, new Data.Builder().putString("book_id", "life_basic").build());
        Notification review = null;
        // The loop keeps the last notification that the shadow lists.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            review = n;
        }
        assertNotNull(review.getLargeIcon());
        // Thirty minutes since the start point appears as 30 in the time_alert_message text.
        // Afterwards the start point reads -1.
        assertEquals(String.format(app.getString(learn.english.words.R.string.time_alert_message), 30),
                review.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(-1L, Preferences.getLong(app, "DAILY_CLOCK_START_POINT" + "life_basic"));
    }

    @Test
    public void theReviewRemindersOfTwoBooksEachOpenTheirOwnBook() throws Exception {
        run(RegularRemindWork.class, new Data.Builder().putString("book_id", "life_basic").build());
        Thread.sleep(5);
        run(RegularRemindWork.class, new Data.Builder().putString("book_id", "MY_BOOK").build());
        // Collecting each notification's book extra into a set checks that both books appear, each
        // from its own notification, in whatever order the shadow lists them.
        java.util.Set<String> books = new java.util.HashSet<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            books.add(shadowOf(n.contentIntent).getSavedIntent().getStringExtra("book"));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("life_basic", "MY_BOOK")), books);
    }
}
