/*
 * Routes taps in a record dialog by kind to either the recording toggle or word playback through
 * the dialog's shared media player.
 */
package unnamed;

import android.view.View;

import java.io.IOException;

/**
 * Buttons of the record-your-voice dialog. kind 0 the big record button and 1 the record row:
 * start recording, or stop it when one is running; 2 reads the word aloud (youdao, the chosen
 * accent).
 */
public final class RecordDialogClickListener implements View.OnClickListener {
    public final RecordDialog dialog;
    public final int kind;

    public RecordDialogClickListener(RecordDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        RecordDialog dialog = this.dialog;
        switch (kind) {
            case 0:
            case 1:
                // A tap during a recording ends it through resetRecordState. A new recording
                // starts only when nothing is playing, so a tap during playback does nothing.
                if (dialog.recording) {
                    dialog.resetRecordState();
                } else if (!dialog.playing) {
                    dialog.prepareRecordFile();
                }
                return;
            default: {
                // Playback is refused while a recording runs.
                if (dialog.recording) {
                    return;
                }
                // Accent type is 0 when isUsAccent holds, else 1. Spaces become '+', so "look up"
                // is sent as look+up.
                int type = ArgsUtils.isUsAccent(dialog.getContext()) ? 0 : 1;
                String word = dialog.word.replace(" ", "+");
                try {
                    // Stopping and resetting first returns the player to idle, where setDataSource
                    // is allowed. prepareAsync returns at once, and the prepared listener is
                    // called when loading ends.
                    if (dialog.player.isPlaying()) {
                        dialog.player.stop();
                    }
                    dialog.player.reset();
                    dialog.player.setDataSource("http://dict.youdao.com/dictvoice?type=" + type + "&audio=" + word + "&le=en");
                    dialog.player.setOnPreparedListener(new PlayerPreparedListener(5));
                    dialog.player.prepareAsync();
                } catch (IOException | IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
