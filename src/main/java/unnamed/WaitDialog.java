package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A plain dialog holding only a spinning progress bar, shown while something loads.
 */
public final class WaitDialog extends Dialog {
    public final int kind;
    public final ProgressBar progressBar;

    public WaitDialog(Context context, int kind) {
        super(context);
        this.kind = kind;
        this.progressBar = new ProgressBar(context);
        setContentView(progressBar);
    }

    /**
     * Sets the bar spinning; it has no end value.
     */
    public void startProgress() {
        progressBar.setIndeterminate(true);
    }
}
