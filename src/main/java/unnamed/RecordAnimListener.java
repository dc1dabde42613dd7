/*
 * Copies each ValueAnimator frame into one of a RecordView's progress fields and redraws the view;
 * mode selects the field, so one listener class serves several animations.
 */
package unnamed;

import android.animation.ValueAnimator;

import learn.english.words.view.RecordView;

public final class RecordAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final RecordView view;

    public RecordAnimListener(RecordView recordView, int mode) {
        this.mode = mode;
        this.view = recordView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Modes 0 and 2 set primaryProgress, while mode 1 and any other value set
        // secondaryProgress.
        switch (this.mode) {
            case 0: {
                float baseScale = RecordView.baseScale;
                Object animatedValue = animation.getAnimatedValue();
                // The animated value must be a Float, as produced by ValueAnimator.ofFloat; any
                // other type fails with ClassCastException.
                this.view.primaryProgress = ((Float) animatedValue).floatValue();
                // invalidate schedules a redraw so the new progress is shown.
                this.view.invalidate();
                return;
            }
            case 1: {
                float baseScale = RecordView.baseScale;
                Object animatedValue = animation.getAnimatedValue();
                this.view.secondaryProgress = ((Float) animatedValue).floatValue();
                this.view.invalidate();
                return;
            }
            case 2: {
                float baseScale = RecordView.baseScale;
                Object animatedValue = animation.getAnimatedValue();
                this.view.primaryProgress = ((Float) animatedValue).floatValue();
                this.view.invalidate();
                return;
            }
            default: {
                float baseScale = RecordView.baseScale;
                Object animatedValue = animation.getAnimatedValue();
                this.view.secondaryProgress = ((Float) animatedValue).floatValue();
                this.view.invalidate();
                return;
            }
        }
    }
}
