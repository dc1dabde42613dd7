package unnamed;

import android.animation.ValueAnimator;

import learn.english.words.view.GradeView;

/**
 * Animation step of GradeView's experience bar (kind 7): each animated value becomes the bar's
 * progress.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GradeView view;
    public final int kind;

    public ProgressUpdateListener(GradeView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.levelProgress.setProgress((Integer) animation.getAnimatedValue());
    }
}
