package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A runnable dispatched by type: 4 updates a recording dialog's volume meter, 13 ends a failed
 * word-root request, and any other value plays a recording (0 to 2 were library internals and do
 * nothing).
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final int index;
    public final Object payload;

    public TaskRunnable(int index, int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    /**
     * Type 3 falls through to the default branch, the playback path.
     */
    /**
     * Type 4 updates the dialog's volume meter.
     */
    public TaskRunnable(RecordDialog target, int type) {
        this.type = type;
        this.target = target;
        this.index = 0;
        this.payload = null;
    }

    /**
     * Type 13: the word-root request of AnimatorHolder kind 21 failed.
     */
    public TaskRunnable(AnimatorHolder target, int type) {
        this.type = type;
        this.target = target;
        this.index = 0;
        this.payload = null;
    }

    public TaskRunnable(RecordDialog target, String payload, int index) {
        type = 3;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void run() {
        int type = this.type;
        int index = this.index;
        Object payload = this.payload;
        Object target = this.target;
        switch (type) {
            case 4:
                ((RecordDialog) target).updateVolumeMeter();
                return;
            case 13: {
                // Like an empty reply: the hint shows and the loading dialog closes.
                learn.english.words.activity.CognateWordMemorized activity = ((WordLoader) ((AnimatorHolder) target).value).activity;
                activity.hintText.setVisibility(android.view.View.VISIBLE);
                if (!activity.isDestroyed() && activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                return;
            }
            case 0:
                // Was androidx.activity's ActivityResultRegistry result delivery (library internals, never built here).
                break;
            case 1:
                // Was androidx.activity's failed IntentSender launch report (library internals, never built here).
                break;
            case 2:
                // Was androidx.activity's result forwarding to a registered receiver (library internals, never built here).
                break;
            default: {
                RecordDialog card = (RecordDialog) target;
                String path = (String) payload;
                // The finally block clears playing on every path, so it is true only while the
                // player resets and prepares.
                card.playing = true;
                MediaPlayer player = card.player;
                if (player.isPlaying()) {
                    player.stop();
                }
                try {
                    try {
                        // MediaPlayer accepts a data source only after reset puts it in the idle
                        // state.
                        player.reset();
                        player.setDataSource(path);
                        player.prepare();
                        player.setOnPreparedListener(new PreparedListener2(card, index, 2));
                    } catch (IOException exception2) {
                        exception2.printStackTrace();
                    }
                } catch (IllegalStateException exception3) {
                    exception3.printStackTrace();
                } finally {
                    card.playing = false;
                }
                break;
            }
        }
    }
}
