package core;

import com.jalrodex.about.feedback.MainActivity;

import unnamed.MathUtils;

/**
 * Loads the cached conversation ("messages" in the "cache" preferences) into the old feedback
 * screen, then tells its helper (what 300) to show it.
 */
public final class FetchThread extends Thread {
    public final MainActivity activity;
    public final int kind;

    public FetchThread(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.messages.addAll(MathUtils.parseMessages(activity.cachePrefs.getString("messages", "[]")));
        activity.helper.sendEmptyMessage(300);
    }
}
