/*
 * Animator listener for a CircularRevealWidget whose mode picks what it does. Mode 0 builds the
 * reveal cache when the animation starts and destroys it when it ends. Any other mode does nothing
 * extra at start and, at the end, raises the reveal radius to Float.MAX_VALUE.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final CircularRevealWidget target;

    public RevealAnimatorListener(CircularRevealWidget target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (mode != 0) super.onAnimationStart(animator);
        else target.buildCircularRevealCache();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (mode != 0) {
            // The RevealInfo is fetched, changed and set back, so the widget is given the new
            // radius.
            RevealInfo revealInfo = target.getRevealInfo();
            revealInfo.radius = Float.MAX_VALUE;
            target.setRevealInfo(revealInfo);
        } else target.destroyCircularRevealCache();
    }
}
