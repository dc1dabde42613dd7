package learn.english.words.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Small device helpers.
 */
public class Utilities {

    /**
     * Asks for short-lived audio focus on the music stream, so other apps lower or pause their
     * sound while a word is read out.
     */
    public static void setAudioManager(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
