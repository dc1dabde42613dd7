/*
 * Animator listener with two uses, picked by constructor. Kind 0 swaps two views: when flag is
 * true, the start shows the secondary view and hides the primary at zero alpha; when false, the
 * end hides the secondary and shows the primary fully opaque. Kind 1 tracks a FAB controller's
 * animation. At start it sets the view visible, records state 2 and keeps the running animator. At
 * end it resets the state to 0, clears the animator and, if a holder was given, reports onShown
 * through it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object primary;
    public final boolean flag;
    public final Object secondary;

    public VisibilityAnimatorListener(boolean flag, View secondaryView, View primaryView) {
        this.kind = 0;
        this.flag = flag;
        this.secondary = secondaryView;
        this.primary = primaryView;
    }

    public VisibilityAnimatorListener(FabController primary, boolean flag, ArrayQueue secondary) {
        this.kind = 1;
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                View view = (View) this.primary;
                if (!this.flag) {
                    ((View) this.secondary).setVisibility(View.INVISIBLE);
                    view.setAlpha(1.0F);
                    view.setVisibility(View.VISIBLE);
                }
                break;
            default:
                FabController controller = (FabController) this.primary;
                controller.animState = 0;
                controller.currentAnimator = null;
                ArrayQueue listener = (ArrayQueue) this.secondary;
                if (listener != null) {
                    ((RxJavaPlugins) listener.f).onShown((FloatingActionButton) listener.g);
                }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                View view = (View) this.primary;
                if (this.flag) {
                    ((View) this.secondary).setVisibility(View.VISIBLE);
                    view.setAlpha(0.0F);
                    view.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                FabController controller = (FabController) this.primary;
                // 0 is View.VISIBLE; the state and the animator are recorded here so the end
                // callback can reset them.
                controller.view.internalSetVisibility(0, this.flag);
                controller.animState = 2;
                controller.currentAnimator = animator;
        }
    }
}
