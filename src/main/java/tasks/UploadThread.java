package tasks;

import android.os.Message;

import com.jalrodex.about.feedback.MainActivity;

/**
 * Sends the old feedback screen's queued submission; the helper gets `what` 100 when it was
 * accepted, 200 otherwise. The queue is emptied either way.
 */
public final class UploadThread extends Thread {
    public final MainActivity activity;
    public final int kind;

    public UploadThread(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Message message = new Message();
        try {
            message.what = activity.postData(activity.toJson(activity.uploadList)) ? 100 : 200;
        } catch (Exception e) {
            e.printStackTrace();
            message.what = 200;
        } finally {
            activity.uploadList.clear();
        }
        activity.helper.sendMessage(message);
    }
}
