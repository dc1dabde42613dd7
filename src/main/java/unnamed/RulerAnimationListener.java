/*
 * Animator update listener with two modes fixed by the constructor used: for a RulerView it scales
 * touchY by the animated value, stores it as animOffset and redraws; the ResultDismissListener
 * mode does nothing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import learn.english.words.view.RulerView;

public final class RulerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public RulerAnimationListener(RulerView target) {
        type = 0;
        this.target = target;
    }

    public RulerAnimationListener(ResultDismissListener target, View view) {
        type = 1;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                RulerView view = (RulerView) target;
                // The animator must produce a Float; e.g. 0.5 with touchY 200 gives animOffset
                // 100.
                float v = (float) animator.getAnimatedValue();
                float touchY = view.touchY;
                float val = v * touchY;
                view.animOffset = val;
                view.invalidate();
                break;
            }
            default: {
                // was appcompat's action-mode bar animation (invalidates the bar container's parent); no app code creates it
                break;
            }
        }
    }
}
