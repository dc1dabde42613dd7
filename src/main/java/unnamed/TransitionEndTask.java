package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view whose exit transition out of container has ended (WorkerTask type 15 finishes it and then
 * signals completion).
 */
public final class TransitionEndTask {
    public final ViewGroup container;
    public final View view;
    public final Signal completionSignal;

    public TransitionEndTask(ViewGroup container, View view, Signal completionSignal) {
        this.container = container;
        this.view = view;
        this.completionSignal = completionSignal;
    }

    /** Told once the transition's work is over. */
    public interface Signal {
        void complete();
    }
}
