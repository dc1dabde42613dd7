package learn.english.words.activity;

import android.animation.ValueAnimator;
import android.view.View;

import unnamed.CollapseAnimatorListener;
import unnamed.ViewHeightUpdateListener;

/**
 * Toggles the result panel with a height animation. It acts only while input is active, no result
 * is shown and host.getContext() is non-null.
 */
public final class DictationSlideClickListener
    implements View.OnClickListener {

  public final DictationTestActivity.DictationFragment host;

  public DictationSlideClickListener(DictationTestActivity.DictationFragment dictationFragment) {
    this.host = dictationFragment;
  }

  @Override
  public final void onClick(View view) {
    DictationTestActivity.DictationFragment dictationFragment = host;
    if (dictationFragment.isInputActive && !dictationFragment.isResultShown
        && dictationFragment.getContext() != null) {
      // Expands over 500 ms from 0 through savedHeight+80 and back to savedHeight, overshooting by
      // 80 px. The panel is made visible before the animation starts.
      if (dictationFragment.resultLayout.getVisibility() == View.INVISIBLE) {
        ValueAnimator ofInt = ValueAnimator
            .ofInt(0, (dictationFragment.savedHeight + 80), dictationFragment.savedHeight);
        ofInt.setDuration(500);
        dictationFragment.resultLayout.setVisibility(View.VISIBLE);
        ofInt.addUpdateListener(new ViewHeightUpdateListener(dictationFragment.resultLayout, 0));
        ofInt.start();
        return;
      }
      // Falls back to the current height while no height has been stored
      int startHeight = dictationFragment.savedHeight == 0
          ? dictationFragment.resultLayout.getHeight() : dictationFragment.savedHeight;
      // Collapses over 500 ms from startHeight through 80 to 0.
      ValueAnimator ofInt2 = ValueAnimator.ofInt(startHeight, 80, 0);
      ofInt2.setDuration(500);
      ofInt2.addUpdateListener(
          new ViewHeightUpdateListener(dictationFragment.resultLayout, 0));
      ofInt2.addListener(new CollapseAnimatorListener(dictationFragment.resultLayout, 1));
      ofInt2.start();
    }
  }
}
