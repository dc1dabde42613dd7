package unnamed;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Records the microphone into a file for AudioView. callback runs when the recorder reports an
 * error.
 */
public final class AudioRecorder {
    public MediaRecorder mediaRecorder;
    public Runnable callback;

    /** Starts a new recording into path (AAC in an MPEG-4 container), replacing any earlier one. */
    public final void start(Context context, String path) throws IOException {
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
        MediaRecorder recorder = new MediaRecorder();
        mediaRecorder = recorder;
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(path);
        recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                if (callback != null) {
                    callback.run();
                }
            }
        });
        recorder.prepare();
        recorder.start();
    }
}
