/*
 * Drives playback for an AudioView by reading and writing its status field and calling
 * refreshButtons after each change. A tap during recording does nothing; otherwise any existing
 * player is released first, then either playback stops (if it was playing) or a new MediaPlayer
 * plays getAudioPath from the start.
 */
package learn.english.words.view;

import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

import unnamed.RecordStatus;

/**
 * The play button of an AudioView: plays the recorded file back; a tap while playing stops it.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    public final AudioView view;
    public final AudioView.PlayPauseButton button;
    public MediaPlayer player;

    public PlayPauseClickListener(AudioView view, AudioView.PlayPauseButton button) {
        this.view = view;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        // Returns at once during recording, leaving status, player and buttons untouched.
        if (view.getStatus() == RecordStatus.RECORDING) {
            return;
        }
        if (player != null) {
            player.release();
            player = null;
            // Status is checked after the release: PLAYING means this tap is a stop; if playback
            // had already completed, status is STOPPED and the tap falls through to play again.
            if (view.getStatus() == RecordStatus.PLAYING) {
                view.status = RecordStatus.STOPPED;
                view.refreshButtons();
                return;
            }
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setDataSource(view.getAudioPath());
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The player is not released here; it stays in player until the next tap
                    // releases it.
                    view.status = RecordStatus.STOPPED;
                    view.refreshButtons();
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
            view.status = RecordStatus.PLAYING;
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            // Status goes back to STOPPED, but player still holds the failed instance, which the
            // next tap releases.
            view.status = RecordStatus.STOPPED;
        }
        view.refreshButtons();
    }
}
