package unnamed;

import android.media.MediaPlayer;

/**
 * Starts a prepared clip and animates the icon of what is being read; kind picks the owner.
 * 3: a word card (WordFragment), type 0 US word, 1 UK word, 2 the example sentence.
 */
public final class PreparedListener2 implements MediaPlayer.OnPreparedListener {
    public final Object owner;
    public final int type;
    public final int kind;

    public PreparedListener2(Object owner, int type, int kind) {
        this.owner = owner;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 3: {
                WordFragment fragment = (WordFragment) owner;
                WordFragment.setPlaybackSpeed(fragment, 1.0f);
                mediaPlayer.start();
                if (type == 0) {
                    WordFragment.startReplayAnimation(fragment, fragment.usReplayView);
                } else if (type == 1) {
                    WordFragment.startReplayAnimation(fragment, fragment.ukReplayView);
                } else {
                    WordFragment.startReplayAnimation(fragment, fragment.sentenceOnePlayView);
                }
                return;
            }
            default:
                mediaPlayer.start();
        }
    }
}
