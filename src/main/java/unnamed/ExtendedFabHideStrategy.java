/*
 * Runs the hide animation of an ExtendedFloatingActionButton. The button's x field serves as an
 * animation state, and the shared AnimatorHolder keeps one running animator. A start cancels any
 * earlier animator and sets x to 1. The end resets x to 0 and hides the button, unless
 * markCancelled ran in between.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabHideStrategy extends FabAnimationStrategy {
    public final ExtendedFloatingActionButton button;
    /**
     * Set by markCancelled and cleared at each start. It stops a cancelled hide from making the
     * button GONE.
     */
    public boolean hideCancelled;

    public ExtendedFabHideStrategy(ExtendedFloatingActionButton button, AnimatorHolder animatorHolder) {
        super(button, animatorHolder);
        this.button = button;
    }

    @Override
    public int getHideMotionSpecRes() {
        return R.animator.mtrl_extended_fab_hide_motion_spec;
    }


    @Override
    public void markCancelled() {
        super.markCancelled();
        this.hideCancelled = true;
    }

    @Override
    public void onAnimationEnd() {
        this.animatorHolder.currentAnimator = null;
        this.button.x = 0;
        if (!this.hideCancelled) this.button.setVisibility(View.GONE);
    }

    @Override
    public void onHideAnimationStart(Animator animation) {
        Animator animator = (Animator) this.animatorHolder.currentAnimator;
        if (animator != null) animator.cancel();
        this.animatorHolder.currentAnimator = animation;
        this.hideCancelled = false;
        // VISIBLE lets the animation be seen even if the button was hidden, and x = 1 marks a hide
        // in progress for isHidden.
        this.button.setVisibility(View.VISIBLE);
        this.button.x = 1;
    }

    @Override
    public void hideImmediately() {
        this.button.setVisibility(View.GONE);
    }

    @Override
    public boolean isHidden() {
        // visible: only while the hide animation runs; otherwise unless state 2 is set
        int i = this.button.getVisibility();
        boolean hidden = true;
        if (i == View.VISIBLE) return (this.button.x == 1 ? hidden : false);
        else return (this.button.x != 2 ? hidden : false);
    }
}
