/*
 * Runs for each broadcast it is registered for. It filters on the action and on a non-empty "data"
 * extra, then updates MainActivity's shared messages list, cache editor and adapter, in that
 * order.
 */
package core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalrodex.about.feedback.GetFeedBackService;
import com.jalrodex.about.feedback.MainActivity;
import com.jalrodex.about.feedback.user.MessageInfo;

import unnamed.MathUtils;

/**
 * Adds the replies GetFeedBackService broadcasts (ACTION_UPDATE, "data") to the old feedback
 * screen and remembers the newest reply time under "time".
 */
public final class UpdateReceiver extends BroadcastReceiver {
    public final int kind;
    public final MainActivity activity;

    public UpdateReceiver(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action returns without touching the list.
        if (!TextUtils.equals(intent.getAction(), GetFeedBackService.ACTION_UPDATE)) {
            return;
        }
        String json = intent.getStringExtra("data");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Index 0 puts the new batch ahead of the messages already held, in the order
        // parseMessages returns them.
        activity.messages.addAll(0, MathUtils.parseMessages(json));
        // The maximum is taken over the whole list, old entries included. For example, times 1000,
        // 3000 and 2000 store 3000, and an empty list stores 0.
        long maxTime = 0L;
        for (Object o : activity.messages) {
            maxTime = Math.max(maxTime, ((MessageInfo) o).getTimeLong());
        }
        // commit() writes synchronously on the calling thread before the list is redrawn.
        activity.cacheEditor.putLong("time", maxTime).commit();
        activity.messageAdapter.notifyDataSetChanged();
    }
}
