package core;

import com.jalrodex.about.feedback.MainActivity;

/**
 * Stores the old feedback screen's conversation snapshot under "messages" in the "cache"
 * preferences.
 */
public final class CacheRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public CacheRunnable(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.cacheEditor.putString("messages", activity.messageJsonArray.toString()).commit();
    }
}
