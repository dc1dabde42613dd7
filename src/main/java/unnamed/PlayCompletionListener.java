package unnamed;

import android.media.MediaPlayer;

import learn.english.words.R;
import learn.english.words.activity.WordSingleActivity;

/**
 * Word detail screen: with WORD_AUDIO_READ_TIMES 2 the word is read a second time, then the
 * replay icon stops animating.
 */
public final class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
    public final WordSingleActivity activity;

    public PlayCompletionListener(WordSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        WordSingleActivity activity = this.activity;
        if (activity.audioReadTimes == 2 && activity.playagain) {
            activity.playagain = false;
            mediaPlayer.start();
            return;
        }
        activity.playagain = true;
        if (!activity.isDestroyed()) {
            activity.replayIcon.setBackgroundResource(R.drawable.ic_replay_black);
        }
    }
}
