/*
 * Background work job that hands the whole reminder to Receiver.showReminderNotification with the
 * application context, logs before and after that call, and reports success to WorkManager.
 */
package learn.english.words.work;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import learn.english.words.receiver.Receiver;


public class RemindWork extends Worker {
    public RemindWork(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Log.i("WorkHelper", "RemindWork doWork: ");
        Context context = getApplicationContext();
        Receiver.showReminderNotification(context);
        Log.i("WorkHelper", "RemindWork doWork: notify");
        return ListenableWorker.Result.success();
    }
}
