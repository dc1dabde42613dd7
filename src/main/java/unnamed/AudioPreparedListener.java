package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import learn.english.words.R;

/**
 * Word detail sheet: starts a prepared pronunciation and animates its replay icon, type 0 the US
 * one and 1 the UK one (the youdao type). kind tells the callers apart.
 */
public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final DialogWordDetail dialog;
    public final int type;
    public final int kind;

    public AudioPreparedListener(DialogWordDetail dialog, int type, int kind) {
        this.dialog = dialog;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        ImageView icon = type == 0 ? dialog.usReplay : dialog.ukReplay;
        if (icon != null) {
            icon.setBackgroundResource(R.drawable.animation_replay_icon);
            ((AnimationDrawable) icon.getBackground()).start();
        }
    }
}
