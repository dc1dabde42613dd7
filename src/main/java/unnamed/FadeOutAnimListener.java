/*
 * Listener for a helper-text swap animation of a HelperTextController. When it starts it makes the
 * incoming view visible; when it ends it stores endVisibility as the controller's current state,
 * drops the controller's animator set and tidies both views.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class FadeOutAnimListener extends AnimatorListenerAdapter {
  public final int hideMode;
  public final TextView hiddenView;
  public final HelperTextController host;
  public final TextView fadeView;
  public final int endVisibility;

  public FadeOutAnimListener(
      HelperTextController host,
      int endState,
      TextView hiddenView,
      int hideMode,
      TextView previouslyVisibleView) {
    endVisibility = endState;
    this.host = host;
    this.hiddenView = hiddenView;
    this.hideMode = hideMode;
    fadeView = previouslyVisibleView;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    host.currentState = endVisibility;
    host.animatorSet = null;
    View v = hiddenView;
    if (v != null) {
      v.setVisibility(View.INVISIBLE);
      // With hideMode 1 the controller's errorView text is also cleared, but only when a
      // hiddenView was given.
      if (hideMode == 1) {
        TextView textView = host.errorView;
        if (textView != null) {
          textView.setText(null);
        }
      }
    }
    View helperTextTextView = fadeView;
    if (helperTextTextView != null) {
      // The incoming view's translation and alpha are reset so a later animation starts from the
      // rest position.
      helperTextTextView.setTranslationY(0.0f);
      fadeView.setAlpha(1.0f);
    }
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    View v = fadeView;
    if (v != null) {
      v.setVisibility(View.VISIBLE);
    }
  }


}
