/*
 * Runs feedback results on the owner's looper and routes them by the owner's runtime type. A
 * GetFeedBackService gets a broadcast for any message, whatever its what. The two feedback screens
 * update their message list, input field, draft cache and progress dialog from the what code. The
 * draft is the "content_cache" preference: it is written on a failed send and removed after a
 * successful one.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalrodex.about.R;
import com.jalrodex.about.feedback.FeedBackClientActivity;
import com.jalrodex.about.feedback.GetFeedBackService;
import com.jalrodex.about.feedback.MainActivity;
import com.jalrodex.about.feedback.user.MessageInfo;

/**
 * Main-thread side of the feedback work. For GetFeedBackService a reply body is broadcast as
 * ACTION_UPDATE ("data"). For FeedBackClientActivity `what` 100 is a sent feedback (it joins the
 * conversation and the cached draft is dropped), 200 a failed send (the draft is cached), and
 * 300 the cached conversation has been loaded.
 */
public final class UpdateHandler extends Handler {
    /**
     * One of the three owner types. handleMessage picks its branch with instanceof, and any owner
     * that is neither a service nor a MainActivity is cast to FeedBackClientActivity.
     */
    public final Object owner;

    /**
     * Runs on the looper the service passes in, which need not be the main one.
     */
    public UpdateHandler(GetFeedBackService service, Looper looper) {
        super(looper);
        this.owner = service;
    }

    /**
     * The int argument is not read. Both activity handlers use the main looper because their
     * branches touch views.
     */
    public UpdateHandler(FeedBackClientActivity activity, int unused) {
        super(Looper.getMainLooper());
        this.owner = activity;
    }

    /** The old feedback screen, with the same `what` codes. */
    public UpdateHandler(MainActivity activity, int unused) {
        super(Looper.getMainLooper());
        this.owner = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (owner instanceof GetFeedBackService) {
            GetFeedBackService service = (GetFeedBackService) owner;
            // A null or empty lastReply sends nothing; msg.what is never consulted for the
            // service.
            if (!TextUtils.isEmpty(service.lastReply)) {
                Intent intent = new Intent(GetFeedBackService.ACTION_UPDATE);
                intent.setPackage(service.getPackageName());
                intent.putExtra("data", service.lastReply);
                service.sendBroadcast(intent);
            }
            return;
        }
        if (owner instanceof MainActivity) {
            MainActivity main = (MainActivity) owner;
            switch (msg.what) {
                case 100: {
                    // The sent text is rebuilt from the screen's content field, stamped with the
                    // current time and marked as the user's before it is shown. commit writes the
                    // removal synchronously on this main thread.
                    MessageInfo info = new MessageInfo();
                    info.setContent(main.content);
                    info.setTimeLong(System.currentTimeMillis());
                    info.setFromServer(false);
                    main.messages.add(info);
                    main.messageAdapter.notifyDataSetChanged();
                    main.messageEditText.setText("");
                    main.cacheEditor.remove("content_cache").commit();
                    main.progressDialog.cancel();
                    return;
                }
                case 200:
                    main.cacheEditor.putString("content_cache", main.content).commit();
                    main.progressDialog.cancel();
                    Toast.makeText(main, R.string.feedback_fail_by_without_network, Toast.LENGTH_SHORT).show();
                    return;
                case 300:
                    // 300 only redraws the list from the messages it already holds.
                    main.messageAdapter.notifyDataSetChanged();
                    return;
            }
            // Other what codes are ignored.
            return;
        }
        FeedBackClientActivity activity = (FeedBackClientActivity) owner;
        switch (msg.what) {
            // Same steps as the MainActivity branch, using this screen's own fields: adapter,
            // contentEdit and sendingDialog.
            case 100: {
                MessageInfo info = new MessageInfo();
                info.setContent(activity.content);
                info.setTimeLong(System.currentTimeMillis());
                info.setFromServer(false);
                activity.messages.add(info);
                activity.adapter.notifyDataSetChanged();
                activity.contentEdit.setText("");
                activity.cacheEditor.remove("content_cache").commit();
                activity.sendingDialog.cancel();
                return;
            }
            case 200:
                activity.cacheEditor.putString("content_cache", activity.content).commit();
                activity.sendingDialog.cancel();
                Toast.makeText(activity, R.string.feedback_fail_by_without_network, Toast.LENGTH_SHORT).show();
                return;
            case 300:
                activity.adapter.notifyDataSetChanged();
                return;
        }
    }
}
