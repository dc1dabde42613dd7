package unnamed;

import android.animation.ValueAnimator;

/**
 * Fade animator and its state for WorkerTask type 21: 1 fading in, 2 shown, 3 fading out.
 */
public final class FadeAnimatorHelper {
    public final ValueAnimator fadeAnimator;
    public int animationState;

    public FadeAnimatorHelper(ValueAnimator fadeAnimator) {
        this.fadeAnimator = fadeAnimator;
    }
}
