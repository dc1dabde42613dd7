package unnamed;

import com.jalrodex.about.feedback.FeedBackClientActivity;

/**
 * Stores the feedback screen's conversation snapshot (cachedMessages) under "messages" in the
 * "cache" preferences, for CacheLoaderThread to read back.
 */
public final class SaveMessagesRunnable implements Runnable {
    public final FeedBackClientActivity activity;
    public final int kind;

    public SaveMessagesRunnable(FeedBackClientActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.cacheEditor.putString("messages", activity.cachedMessages.toString()).commit();
    }
}
