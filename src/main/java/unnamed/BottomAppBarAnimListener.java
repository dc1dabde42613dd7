/*
 * Animator listener that reacts to the start and end of BottomAppBar animations, with mode
 * choosing which fields of the shared bar it touches. Modes 1 and 2 clear bar state when their
 * animation ends. Mode 0 calls E with f0 and m0 on start, and any mode other than 0, 1 and 2
 * forwards the start to r0 and shifts the bar's floating action button.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarAnimListener extends AnimatorListenerAdapter {
  public final BottomAppBar bar;
  public final int mode;

  public BottomAppBarAnimListener(BottomAppBar bar, int mode) {
    this.mode = mode;
    this.bar = bar;
  }

  @Override
  public void onAnimationEnd(Animator a) {
    switch (mode) {
      case 1:
        int iconHideAnimCount = BottomAppBar.t0;
        bar.d0 = null;
        break;
      case 2:
        iconHideAnimCount = BottomAppBar.t0;
        bar.l0 = false;
        bar.e0 = null;
        break;
      default:
        super.onAnimationEnd(a);
        break;
    }
  }

  @Override
  public final void onAnimationStart(Animator boldenInternal) {
    switch (mode) {
      case 0:
        // E is called only while l0 is false.
        if (!bar.l0) {
          bar.E(
              bar.f0,
              bar.m0);
        }
        break;
      case 1:
        // Do nothing
        int iconShowAnimCount = BottomAppBar.t0;
        break;
      case 2:
        // Do nothing
        iconShowAnimCount = BottomAppBar.t0;
        break;
      default:
        bar.r0.onAnimationStart(boldenInternal);

        // B() may return null or a view of another type; only a FloatingActionButton gets its
        // horizontal translation set to w(bar).
        View view = bar.B();
        FloatingActionButton fab = null;
        if (view instanceof FloatingActionButton) {
          fab = (FloatingActionButton) view;
        }
        if (fab != null) {
          fab.setTranslationX(BottomAppBar.w(bar));
        }
        break;
    }
  }

}
