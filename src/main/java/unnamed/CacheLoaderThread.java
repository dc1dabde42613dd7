package unnamed;

import com.jalrodex.about.feedback.FeedBackClientActivity;

/**
 * Loads the conversation kept in the "cache" preferences ("messages") into the feedback screen,
 * then tells its handler (what 300) to show it.
 */
public final class CacheLoaderThread extends Thread {
    public final FeedBackClientActivity activity;

    public CacheLoaderThread(FeedBackClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String json = activity.cachePrefs.getString("messages", "[]");
        activity.messages.addAll(MathUtils.parseMessages(json));
        activity.updateHandler.sendEmptyMessage(300);
    }
}
