/*
 * Copies each frame of an integer ValueAnimator into RewardActivity's reward labels with a "+"
 * prefix: type 1 updates the coin text and any other type updates the experience text.
 */
package unnamed;

import android.animation.ValueAnimator;

import learn.english.words.activity.RewardActivity;

public final class RewardAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final RewardActivity activity;
    public final int type;

    public RewardAnimatorListener(RewardActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must animate int values, because this cast throws ClassCastException on a
        // Float.
        int num = (int) animator.getAnimatedValue();
        if (type == 1) {
            activity.coinValue.setText("+" + num);
        } else {
            activity.expValue.setText("+" + num);
        }
    }
}
