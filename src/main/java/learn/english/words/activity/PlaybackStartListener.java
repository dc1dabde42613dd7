/*
 * Starts the MediaPlayer once preparation finishes, so an asynchronous prepare leads straight into
 * playback.
 */
package learn.english.words.activity;

import android.media.MediaPlayer;

public final class PlaybackStartListener
    implements MediaPlayer.OnPreparedListener {

  public PlaybackStartListener() {
  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    mediaPlayer.start();
  }
}
