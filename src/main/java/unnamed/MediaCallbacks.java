package unnamed;

import android.media.MediaPlayer;

/**
 * Media player callbacks shared by the screens. Kind 7 starts playback as soon as the source is
 * prepared.
 */
public final class MediaCallbacks implements MediaPlayer.OnPreparedListener {
    public final int kind;

    public MediaCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 7:
            default:
                mediaPlayer.start();
                break;
        }
    }
}
