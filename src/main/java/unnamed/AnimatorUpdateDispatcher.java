package unnamed;

import android.animation.ValueAnimator;

import learn.english.words.activity.ClockActivity;

/**
 * Animator listener whose `type` picks the screen it updates. Type 3 moves the clock screen's word
 * progress bar to the animated value, so the animator must produce Integer values.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int type;

    public AnimatorUpdateDispatcher(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 3:
                ClockActivity.getWordProgressBar((ClockActivity) owner).setProgress((Integer) animation.getAnimatedValue());
                break;
            default:
                break;
        }
    }
}
