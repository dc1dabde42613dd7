/*
 * Handles the broadcast fired when the reminder notification is tapped. For the
 * notification_clicked action it opens ClockActivity and passes the book extra on as book_id; any
 * other action is ignored.
 */
package learn.english.words.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import learn.english.words.activity.ClockActivity;

// 点击提醒通知后，启动指定的 activity 界面
public class ClickBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String bookId = intent.getStringExtra("book");
        if (TextUtils.equals(action, "notification_clicked")) {
            Intent intent0 = new Intent(context, ClockActivity.class);
            // A receiver's context is not an activity, so starting an activity from it needs the
            // new-task flag.
            intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent0.putExtra("book_id", bookId);
            context.startActivity(intent0);
        }
    }
}
