package learn.english.words.view;

import android.view.View;

/**
 * The record button of an AudioView: starts recording, or stops the running one.
 */
public final class RecordClickListener implements View.OnClickListener {
    public final AudioView view;
    public final AudioView.RecordButton button;

    public RecordClickListener(AudioView view, AudioView.RecordButton button) {
        this.view = view;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        view.toggleRecording();
    }
}
