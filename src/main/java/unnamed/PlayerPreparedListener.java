package unnamed;

import android.media.MediaPlayer;

/**
 * Starts a MediaPlayer as soon as it is prepared. The kind only tells the callers apart.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;

    public PlayerPreparedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
