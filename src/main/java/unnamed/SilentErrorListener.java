/*
 * Swallows every MediaPlayer error by returning true, which reports it as handled.
 */
package unnamed;

import android.media.MediaPlayer;

public final class SilentErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }
}
