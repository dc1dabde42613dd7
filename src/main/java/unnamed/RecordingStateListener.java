package unnamed;

/**
 * Links an AudioView to its RecordDialog: the view tells the dialog when recording starts and
 * finishes, through the dialog kept here.
 */
public final class RecordingStateListener {
    public final RecordDialog dialog;

    public RecordingStateListener(RecordDialog dialog) {
        this.dialog = dialog;
    }
}
