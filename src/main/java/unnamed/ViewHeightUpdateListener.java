/*
 * Drives a view from a ValueAnimator: mode 2 only invalidates the view each frame, and every other
 * mode copies the animated value into the view's layout height.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ViewHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	public final int mode;
	public final View view;

	public ViewHeightUpdateListener(final View view, final int mode) {
		this.mode = mode;
		this.view = view;
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator value) {
		int animatedValue = 0;
		switch (this.mode) {
			case 0: {
				// The cast needs the animator to produce Integer values, as ofInt does, or it
				// throws ClassCastException.
				animatedValue = (int) value.getAnimatedValue();
				final ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
				layoutParams.height = animatedValue;
				// Reassigning the layout params is what requests a new layout; changing height
				// alone would not resize the view.
				this.view.setLayoutParams(layoutParams);
				break;
			}
			case 1: {
				animatedValue = (int) value.getAnimatedValue();
				final ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
				layoutParams.height = animatedValue;
				this.view.setLayoutParams(layoutParams);
				break;
			}
			case 2: {
				this.view.invalidate();
				break;
			}
			case 3: {
				animatedValue = (int) value.getAnimatedValue();
				final ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
				layoutParams.height = animatedValue;
				this.view.setLayoutParams(layoutParams);
				break;
			}
			default: {
				animatedValue = (int) value.getAnimatedValue();
				final ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
				layoutParams.height = animatedValue;
				this.view.setLayoutParams(layoutParams);
				break;
			}
		}
	}
}
