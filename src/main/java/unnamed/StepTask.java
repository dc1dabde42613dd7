/*
 * Implements w62's callbacks a, b and c in one of two ways, chosen by the constructor through
 * kind. With kind 0 it wraps an l: c sets its a visibility to 0, and a later a applies the stored
 * visibility unless b ran first. With kind 1 it counts a calls against a BatchAnimator, reporting
 * onStart once on the first c and onEnd when the count reaches the number of animators.
 */
package unnamed;

public final class StepTask extends w62 {

    public final Object target;

    public final int kind;

    public boolean started;
    public int step;

    public StepTask(BatchAnimator target) {
        this.kind = 1;
        this.target = target;
        started = false;
        step = 0;
    }

    public StepTask(androidx.appcompat.widget.l target, int toggleState) {
        this.kind = 0;
        this.target = target;
        step = toggleState;
        started = false;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0:
                if (!started) {
                    ((androidx.appcompat.widget.l) target).a.setVisibility(step);
                }
                return;
            default:
                step += 1;
                BatchAnimator batchAnimator = (BatchAnimator) target;
                // With three animators, the third call ends the batch; resetting step and started
                // lets the next run report onStart and onEnd again.
                if (step == batchAnimator.animators.size()) {
                    BatchListener batchListener = batchAnimator.listener;
                    if (batchListener != null) batchListener.onEnd();
                    step = 0;
                    started = false;
                    batchAnimator.running = false;
                }
                return;
        }
    }

    @Override
    public void b() {
        switch (kind) {
            case 0:
                started = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void c() {
        switch (kind) {
            case 0:
                ((androidx.appcompat.widget.l) target).a.setVisibility(0);
                return;
            default:
                if (!started) {
                    started = true;
                    BatchListener batchListener = ((BatchAnimator) target).listener;
                    if (batchListener != null) batchListener.onStart();
                }
        }
    }
}
