package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import learn.english.words.view.RulerView;

/**
 * End of the ruler's release animation: the ruler is no longer pressed and is redrawn.
 */
public final class RulerAnimatorListener extends AnimatorListenerAdapter {
    public final RulerView view;
    public final int type;

    public RulerAnimatorListener(RulerView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setPressed(false);
        view.invalidate();
    }
}
