/*
 * A horizontal, centered row of three image buttons (play/pause, stop and record, added in that
 * order) drives one AudioRecorder that writes to a fixed path. The status field holds the
 * RecordStatus; toggleRecording moves it into or out of recording, and each transition ends with
 * every button's refreshState reading status to enable or disable itself. The start and finish
 * listeners each carry a RecordDialog. On start, the dialog's AudioVisualView gets a looping
 * animator that scrolls its bars; on finish that animator is cancelled and the dialog's recorder
 * reference is cleared.
 */
package learn.english.words.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaRecorder;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import unnamed.AudioRecorder;
import unnamed.LongValueHolder;
import unnamed.PlayStopListener;
import unnamed.RecordDialog;
import unnamed.RecordStatus;
import unnamed.RecordingStateListener;
import unnamed.ShowPrimeRunnable;
import unnamed.StopClickListener;

// 录音
@SuppressLint("ViewConstructor")
public final class AudioView extends LinearLayout {
    public static final int unusedFlag = 0;

    /**
     * setRecorder can replace this, and toggleRecording and stopRecording always use whichever
     * instance is current.
     */
    public AudioRecorder recorder;
    public final int unusedIconRes;
    public final int stopIconRes;
    /**
     * The start and finish listeners are optional; when either is null, the matching dialog step
     * is skipped.
     */
    public RecordingStateListener recordingStartListener;
    public RecordingStateListener recordingFinishListener;
    public final int playIconRes;
    public RecordButton record;
    public PlayPauseButton playPause;
    public StopButton stop;
    /**
     * Starts as IDLE in the constructor; only toggleRecording and stopRecording write it
     * afterwards, and each button's refreshState reads it.
     */
    public RecordStatus status;
    public final String audioPath;
    public final Context context;
    public final int unusedRes;
    public final int recordIconRes;

    public AudioView(Context context, int playIcon, int unusedIcon, int stopIcon, int unusedResource, int recordIcon, String path) {
        super(context);
        recorder = new AudioRecorder();
        status = RecordStatus.IDLE;
        recorder.callback = new ShowPrimeRunnable(this, 2);
        this.context = context;
        playIconRes = playIcon;
        unusedIconRes = unusedIcon;
        stopIconRes = stopIcon;
        audioPath = path;
        setOrientation(HORIZONTAL);
        PlayPauseButton playPauseButton = new PlayPauseButton(context);
        playPause = playPauseButton;
        // -2 is LayoutParams.WRAP_CONTENT for both width and height.
        LayoutParams trueParams1 = new LayoutParams(-2, -2);
        addView(playPauseButton, trueParams1);
        StopButton stopButton = new StopButton(context);
        stop = stopButton;
        LayoutParams trueParams2 = new LayoutParams(-2, -2);
        addView(stopButton, trueParams2);
        unusedRes = unusedResource;
        recordIconRes = recordIcon;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        RecordButton recordButton = new RecordButton(context);
        record = recordButton;
        LayoutParams trueParams3 = new LayoutParams(-2, -2);
        addView(recordButton, trueParams3);
    }

    /**
     * record is null-checked because setRecord accepts any value.
     */
    public final void refreshButtons() {
        playPause.refreshState();
        stop.refreshState();
        if (record != null) {
            record.refreshState();
        }
    }

    /**
     * Called right after the recorder starts. It refreshes play and stop first; then, if a start
     * listener is set and its dialog has a visual view, it replaces any running animator with a
     * new one and hands the recorder to the dialog. The record button is refreshed last in every
     * case.
     */
    public final void startVisualization() {
        playPause.refreshState();
        stop.refreshState();
        if (recordingStartListener != null) {
            AudioRecorder audioRecorder = recorder;
            RecordDialog dialog = recordingStartListener.dialog;
            AudioVisualView visualView = dialog.visualView;
            if (visualView != null) {
                ValueAnimator oldAnimator = visualView.animator;
                if (oldAnimator != null) {
                    oldAnimator.cancel();
                }
                // The animated value never changes (0 to 0), so the animator serves only as a
                // frame tick every 30 ms, reversing and repeating forever; updateAnimation
                // measures elapsed wall time itself through holder.
                ValueAnimator animator = ValueAnimator.ofInt(0, 0);
                LongValueHolder holder = new LongValueHolder();
                // scroll speed in pixels per millisecond
                float speed = 100.0F * Resources.getSystem().getDisplayMetrics().density / 1000.0F;
                animator.addUpdateListener(animation ->
                        AudioVisualView.updateAnimation(speed, holder, visualView, animation));
                animator.setDuration(30L);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                // The timestamp is seeded just before start so the first frame's elapsed time is
                // near zero rather than the whole epoch time.
                holder.value = System.currentTimeMillis();
                animator.start();
                visualView.animator = animator;
                dialog.recorder = audioRecorder;
                dialog.onRecordingStarted();
            }
        }
        if (record != null) {
            record.refreshState();
        }
    }

    /**
     * The recorder and the finish listener are touched only when status is RECORDING, while the
     * buttons are refreshed in every case.
     */
    public final void stopRecording() {
        if (status == RecordStatus.RECORDING) {
            try {
                MediaRecorder mediaRecorder = recorder.mediaRecorder;
                if (mediaRecorder != null) {
                    mediaRecorder.stop();
                }
            } catch (RuntimeException e) {
            }
            status = RecordStatus.IDLE;
            if (recordingFinishListener != null) {
                RecordDialog dialog = recordingFinishListener.dialog;
                ValueAnimator animator = dialog.visualView.animator;
                if (animator != null) {
                    animator.cancel();
                }
                dialog.recorder = null;
            }
        }

        playPause.refreshState();
        stop.refreshState();
        if (record != null) {
            record.refreshState();
        }
    }

    /**
     * Does nothing when audioPath is null. Ordinals 0 and 4 start recording, ordinal 5 stops it,
     * and every other status is ignored. If recorder.start throws, status becomes STOPPED and the
     * buttons refresh without the visualization starting.
     */
    public final void toggleRecording() {
        if (audioPath != null) {
            switch (status.ordinal()) {
                case 0:
                case 4:
                    try {
                        recorder.start(context, audioPath);
                    } catch (Exception e) {
                        status = RecordStatus.STOPPED;
                        refreshButtons();
                        return;
                    }
                    // status must be RECORDING before startVisualization runs, so that the button
                    // refreshes inside it see the new state.
                    status = RecordStatus.RECORDING;
                    startVisualization();
                    return;
                case 5:
                    stopRecording();
                    return;
                default:
                    return;
            }
        }
    }

    public final String getAudioPath() {
        return audioPath;
    }

    public final PlayPauseButton getPlayPause() {
        return playPause;
    }

    public final RecordButton getRecord() {
        return record;
    }

    public final RecordStatus getStatus() {
        return status;
    }

    public final StopButton getStop() {
        return stop;
    }

    public final void setOnPlayStopListener(PlayStopListener onPlayStopListener) {
    }

    public final void setOnRecordingFinishEventListener(RecordingStateListener recordingFinishListener) {
        this.recordingFinishListener = recordingFinishListener;
    }

    public final void setOnRecordingStartEventListener(RecordingStateListener recordingStartListener) {
        this.recordingStartListener = recordingStartListener;
    }

    public final void setPlayPause(PlayPauseButton playPauseButton) {
        playPause = playPauseButton;
    }

    public final void setRecord(RecordButton recordButton) {
        record = recordButton;
    }

    public final void setRecorder(AudioRecorder audioRecorder) {
        recorder = audioRecorder;
    }

    public final void setStop(StopButton stopButton) {
        stop = stopButton;
    }

    public final class PlayPauseButton extends AppCompatImageButton {
        public PlayPauseButton(Context context) {
            super(context);
            PlayPauseClickListener playPauseClickListener = new PlayPauseClickListener(AudioView.this, this);
            setImageResource(playIconRes);
            setOnClickListener(playPauseClickListener);
        }

        /**
         * Ordinals 0 and 4 reset the icon to play, ordinal 5 disables the button, and every other
         * status leaves the icon unchanged and enables the button.
         */
        public final void refreshState() {
            boolean clickable = true;
            switch (AudioView.this.getStatus().ordinal()) {
                case 0:
                case 4:
                    setImageResource(playIconRes);
                    break;
                case 5:
                    clickable = false;
                    break;
                default:
                    break;
            }
            setEnabled(clickable);
        }
    }

    public final class RecordButton extends AppCompatImageButton {
        public RecordButton(Context context) {
            super(context);
            RecordClickListener recordClickListener = new RecordClickListener(AudioView.this, this);
            setImageResource(recordIconRes);
            setOnClickListener(recordClickListener);
        }

        /**
         * Disabled for status ordinals 2 and 3 and enabled for every other status.
         */
        public final void refreshState() {
            boolean enabled = true;
            switch (AudioView.this.getStatus().ordinal()) {
                case 2:
                case 3:
                    enabled = false;
                    break;
                default:
                    break;
            }
            setEnabled(enabled);
        }
    }

    public final class StopButton extends AppCompatImageButton {
        public static final int unusedFlag = 0;

        public StopButton(Context context) {
            super(context);
            StopClickListener stopClickListener = new StopClickListener(AudioView.this, 2);
            setImageResource(stopIconRes);
            setOnClickListener(stopClickListener);
        }

        public final void refreshState() {
            setEnabled(AudioView.this.getStatus() != RecordStatus.RECORDING);
        }
    }
}
