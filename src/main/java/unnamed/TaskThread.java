/*
 * A Thread whose run behaviour is chosen by kind. Kind 0 sends an activity's queued feedback and
 * reports the outcome to its handler. Kind 1 runs a supplied Runnable under a ThreadConfig's
 * settings. Any other value waits and then opens the home screen from a WidgetActivity. The first
 * constructor always gives kind 1; the second takes a kind whose activity must match the class run
 * casts it to.
 */
package unnamed;

import android.content.Intent;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrodex.about.feedback.FeedBackClientActivity;

import learn.english.words.activity.WidgetActivity;

public final class TaskThread extends java.lang.Thread {
    public final int kind;
    public final Object target;

    public TaskThread(final ThreadConfig target, final Runnable runnable, final String s) {
        super(runnable, s);
        this.kind = 1;
        this.target = target;
    }

    public TaskThread(final AppCompatActivity target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        final Object target = this.target;
        switch (this.kind) {
            case 0: {
                final FeedBackClientActivity feedBackClientActivity = (FeedBackClientActivity) target;
                final Message message = new Message();
                // what becomes 100 only when postFeedback returns true. A false result or any
                // Exception gives 200.
                boolean posted = false;
                try {
                    posted = FeedBackClientActivity.postFeedback(FeedBackClientActivity.toJsonString(feedBackClientActivity.pendingFeedbacks));
                    if (posted) {
                        message.what = 100;
                    } else {
                        message.what = 200;
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    message.what = 200;
                } finally {
                    // Cleared in finally, so the queue is emptied whether or not the post
                    // succeeded.
                    feedBackClientActivity.pendingFeedbacks.clear();
                }
                feedBackClientActivity.updateHandler.sendMessage(message);
                break;
            }
            case 1: {
                android.os.Process.setThreadPriority(9);
                // With strictMode set, any network access on this thread ends the process.
                if (((ThreadConfig) target).strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    // Any Throwable from the Runnable is caught here and logged only when the
                    // GlideExecutor tag is loggable.
                    super.run();
                } catch (Throwable e) {
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                    }
                }
                break;
            }
            default: {
                // Reached only through the second constructor, which supplies no Runnable, so
                // super.run does nothing. The thread then waits 500 ms before starting the home
                // Intent.
                super.run();
                try {
                    Thread.sleep(500L);
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
                final Intent intent = new Intent("android.intent.action.MAIN");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addCategory("android.intent.category.HOME");
                ((WidgetActivity) target).startActivity(intent);
                break;
            }
        }
    }
}
