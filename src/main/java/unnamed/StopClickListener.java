package unnamed;

import android.view.View;

import learn.english.words.view.AudioView;

/**
 * The stop button of an AudioView (kind 2): ends a running recording.
 */
public final class StopClickListener implements View.OnClickListener {
    public final AudioView view;
    public final int kind;

    public StopClickListener(AudioView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        view.stopRecording();
    }
}
