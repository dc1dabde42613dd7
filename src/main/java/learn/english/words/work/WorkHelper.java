/*
 * Schedules and cancels WorkManager jobs for three reminders: a one-shot reminder per book, a
 * daily reminder at a user-set time, and an hourly periodic job. Each scheduling method first
 * reads switches from SharedPreferencesUtils; when a switch is off it cancels that unique work
 * through abortWork instead. Every enqueue uses a unique name with the REPLACE policy, so calling
 * a method again swaps the pending request for a new one rather than adding a second.
 */
package learn.english.words.work;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import learn.english.words.utils.SharedPreferencesUtils;

public class WorkHelper {
    public static final String TAG = "WorkHelper";
    private static final String PERSIST_WORK = "persist_work";
    private static final String REMIND_DAILY = "remind_daily";
    private static final String REGULAR_REMIND = "regular_remind";


    // 添加常规提醒
    public static void doRegularRemindNotify(Context context, String bookId, int remindCount) {
        // The delay is measured from the stored start point rather than from now: each offset
        // minus (now - startPoint). Mode 1 allows one reminder, 12 hours after the start. Mode 0
        // allows up to three, stepping through 5 minutes, 30 minutes and 12 hours.
        int learnStatus = SharedPreferencesUtils.getInt(context, "LEARN_MODE", 1);
        boolean regularAlarm = SharedPreferencesUtils.getBoolean(context, "REGULAR_ALARM", true);
        long startPoint = SharedPreferencesUtils.getLong(context, "DAILY_CLOCK_START_POINT" + bookId);
        boolean doRemind = regularAlarm;
        if (regularAlarm) { // 开启
            // A negative start point means no reminder even when the switch is on.
            doRemind = startPoint >= 0;
        }
        if (!doRemind) {
            abortWork(context, REGULAR_REMIND + bookId);
            return;
        }
        long now = System.currentTimeMillis();
        // oneHour holds 12 hours in milliseconds and oneMinutes holds 5 minutes.
        long oneHour = 1000 * 60 * 60 * 12L;
        long oneMinutes = 1000 * 60 * 5L;
        long halfAHour = 1000 * 60 * 30L;
        long delta = now - startPoint;
        // Past 12 hours no offset is still positive, so the pending reminder is cancelled.
        if (delta > oneHour) {
            abortWork(context, REGULAR_REMIND + bookId);
            return;
        }
        long after12Hour = oneHour - delta;
        long after5m = oneMinutes - delta;
        long after30m = halfAHour - delta;
        long after = 0;
        if (learnStatus == 1) {
            if (remindCount > 1) {
                abortWork(context, REGULAR_REMIND + bookId);
                return;
            }
            after = after12Hour;
        } else if (learnStatus == 0) {
            if (remindCount > 3) {
                abortWork(context, REGULAR_REMIND + bookId);
                return;
            }
            // Example, mode 0: with delta 2 min and count 1, after5m is 3 min and is used; with
            // count 2, after30m is 28 min.
            if (after5m > 0) {
                after = after5m;
                if (remindCount > 1) {
                    after = after30m;
                }
                if (remindCount > 2) {
                    after = after12Hour;
                }
            }
            // Fallback once the 5-minute mark has passed: delta 10 min with count 1 gives after30m
            // = 20 min.
            if (after <= 0) {
                after = after30m;
                if (remindCount > 2) {
                    after = after12Hour;
                }
            }
            // Past 30 minutes both earlier offsets are negative: delta 40 min gives 11 h 20 min.
            if (after <= 0) {
                after = after12Hour;
            }
        } else {
            abortWork(context, REGULAR_REMIND + bookId);
            return;
        }
        Log.i(TAG, "doRegularRemindNotify: " + bookId + new Date(startPoint) + " " + new Date(now) + " " + after);
        // The empty builder adds no constraints, so the work runs whatever the device state.
        Constraints.Builder builder = new Constraints.Builder();
        OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(RegularRemindWork.class)
                .setConstraints(builder.build())
                .setInitialDelay(after, TimeUnit.MILLISECONDS);
        Data.Builder dataBuilder = new Data.Builder();
        // The worker reads the book id under the "book_id" key.
        Data data = dataBuilder.putString("book_id", bookId).build();
        workRequestBuilder.setInputData(data);
        OneTimeWorkRequest workRequest = workRequestBuilder.build();
        // The unique name includes the book id, so each book keeps at most one pending reminder.
        WorkManager.getInstance(context).enqueueUniqueWork(REGULAR_REMIND + bookId, ExistingWorkPolicy.REPLACE, workRequest);
    }

    public static void doRemindWork(Context context) {
        // The daily reminder is off unless the switch has been set.
        if (!SharedPreferencesUtils.getBoolean(context, "START_LEARN_ALARM", false)) {
            abortWork(context, REMIND_DAILY);
            return;
        }
        Constraints.Builder builder = new Constraints.Builder();
        String alarmTime = SharedPreferencesUtils.getString(context, "ALARM_TIME");
        Calendar calendarBu = Calendar.getInstance();
        // With an empty ALARM_TIME, or one without exactly one colon, the calendar keeps its
        // creation time. That time is not after now, so the first run lands about a day later. A
        // non-numeric part returns without scheduling or cancelling.
        if (!TextUtils.isEmpty(alarmTime)) {
            try {
                String[] split = alarmTime.split(":");
                if (split.length == 2) {
                    int hour = Integer.parseInt(split[0]);
                    int minute = Integer.parseInt(split[1]);
                    calendarBu.set(Calendar.HOUR_OF_DAY, hour);
                    calendarBu.set(Calendar.MINUTE, minute);
                    calendarBu.set(Calendar.SECOND, 0);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return;
            }
        }
        final long now = System.currentTimeMillis();
        // Example: alarm 08:00 at 09:30 means today's 08:00 has passed, so a day is added, giving
        // a delay of 22.5 hours.
        long after = calendarBu.getTimeInMillis() > now ? calendarBu.getTimeInMillis() : calendarBu.getTimeInMillis()+1000*60*60*24;
        after -= now;
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(RemindWork.class,
                1, TimeUnit.DAYS)
                .setConstraints(builder.build())
                .setInitialDelay(after, TimeUnit.MILLISECONDS)
                .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(REMIND_DAILY, ExistingPeriodicWorkPolicy.REPLACE, request);
    }


    public static void abortWork(Context context, String workTag) {
        Log.i(TAG, "abortWork: " + workTag);
        // workTag is used as the unique work name, not as a WorkManager tag.
        WorkManager.getInstance(context).cancelUniqueWork(workTag);
    }


    public static void doPersistWork(Context context) {
        Log.i(TAG, "doPersistWork: ");
        if (!SharedPreferencesUtils.getBoolean(context, "PERSIST_MEMORY", false)) {
            abortWork(context, PERSIST_WORK);
            // Turning the switch off also clears the notification that PersistWork shows.
            PersistWork.cancelNotify(context);
            return;
        }
        Constraints.Builder builder = new Constraints.Builder();
        // Repeats hourly, with no initial delay and no constraints.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PersistWork.class,
                1, TimeUnit.HOURS)
                .setConstraints(builder.build())
                .build();
        Log.i(TAG, "doPersistWork: " + System.currentTimeMillis());
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(PERSIST_WORK, ExistingPeriodicWorkPolicy.REPLACE, request);
    }

}
