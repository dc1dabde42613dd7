package unnamed;

import android.media.MediaPlayer;

import learn.english.words.R;
import learn.english.words.activity.LearnActivity;

/**
 * Delayed task of a given type. Type 14 is posted by PreparedListener (mode 1) at LearnActivity's
 * estimated end of the spoken word, for clips that run longer than that estimate.
 */
public final class IndexedRunnable implements Runnable {
    public final int type;
    public final Object owner;
    public final Object payload;

    public IndexedRunnable(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 14: {
                // The word has been spoken: the replay icons stop animating while the rest of the
                // clip (its trailing silence) plays on.
                LearnActivity activity = (LearnActivity) ((PreparedListener) owner).activity;
                MediaPlayer player = (MediaPlayer) payload;
                if (!activity.isDestroyed() && player.isPlaying()) {
                    activity.autoPlayController.resetReplayIcons();
                    activity.replayImage.setBackgroundResource(R.drawable.ic_replay_black);
                }
                return;
            }
            default:
                return;
        }
    }
}
