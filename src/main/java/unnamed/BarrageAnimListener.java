package unnamed;

import android.animation.ValueAnimator;

import learn.english.words.view.BarrageView;

/**
 * Moves a barrage bubble along with its animation and removes it from the barrage when the
 * animation ends.
 */
public final class BarrageAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final BarrageView barrageView;
    public final BarrageItem item;

    public BarrageAnimListener(BarrageView barrageView, BarrageItem item) {
        this.barrageView = barrageView;
        this.item = item;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        item.textView.setTranslationX((Float) animation.getAnimatedValue());
        if (animation.getAnimatedFraction() >= 1f) {
            barrageView.removeView(item.textView);
        }
    }
}
