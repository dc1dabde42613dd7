/*
 * Puts the word detail sheet's replay icons back to the still drawable when playback ends. owner
 * is typed Object and checked at run time, so any other owner makes the callback do nothing.
 */
package unnamed;

import android.media.MediaPlayer;

import learn.english.words.R;

/**
 * Word detail sheet (DialogWordDetail): when a pronunciation ends, both replay icons stop
 * animating.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object owner;

    public CompletionListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (owner instanceof DialogWordDetail) {
            DialogWordDetail dialog = (DialogWordDetail) owner;
            // Each icon is checked on its own, so a missing view does not stop the other from
            // being reset.
            if (dialog.usReplay != null) {
                dialog.usReplay.setBackgroundResource(R.drawable.ic_replay_black);
            }
            if (dialog.ukReplay != null) {
                dialog.ukReplay.setBackgroundResource(R.drawable.ic_replay_black);
            }
        }
    }
}
