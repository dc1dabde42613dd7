package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends a collapse animation: mode 1 leaves the collapsed view INVISIBLE (so a later tap can tell
 * it is closed), any other mode GONE.
 */
public final class CollapseAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final int mode;

    public CollapseAnimatorListener(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.setVisibility(mode == 1 ? View.INVISIBLE : View.GONE);
    }
}
