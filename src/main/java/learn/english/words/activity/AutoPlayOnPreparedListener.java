/*
 * Starts a MediaPlayer as soon as it reports that it is prepared, so playback begins with no
 * further call.
 */
package learn.english.words.activity;

import android.media.MediaPlayer;

public final class AutoPlayOnPreparedListener implements MediaPlayer.OnPreparedListener {
  public AutoPlayOnPreparedListener() {
  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    mediaPlayer.start();
  }
}
