/*
 * Runs one of two snackbar steps on a SnackbarManager, chosen by mode. Mode 0 makes the content
 * view visible when it is attached and starts its entrance animation. That is a 150 ms fade with a
 * scale up from 0.8 when the view uses fade animation mode, and otherwise a 250 ms slide up from
 * just below its resting position. Any other mode lifts the view clear of the bottom gesture inset
 * by raising its bottom margin when the space below it on the real display is smaller than
 * gestureInsetBottom. Animation progress and end go to SnackbarUpdateListener and
 * SnackbarAnimatorListener instances holding the same manager.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.BaseTransientBottomBar$SnackbarBaseLayout;

public final class SnackbarRunnable
        implements Runnable {

    public final SnackbarManager snackbar;
    public final int mode;

    public SnackbarRunnable(SnackbarManager snackbar, int mode) {
        this.mode = mode;
        this.snackbar = snackbar;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                BaseTransientBottomBar$SnackbarBaseLayout contentView = snackbar.contentView;
                if (contentView != null) {
                    // Visibility changes only when the view has a parent; the animation below
                    // starts either way.
                    if (contentView.getParent() != null) {
                        contentView.setVisibility(View.VISIBLE);
                    }

                    // Checking snack type
                    if (contentView.getAnimationMode() == BaseTransientBottomBar.ANIMATION_MODE_FADE) {
                        // Fade process
                        ValueAnimator alpha = ValueAnimator.ofFloat(0.0f, 1.0f);
                        alpha.setInterpolator(Interpolators.linearOutSlowIn);
                        alpha.addUpdateListener(new SnackbarUpdateListener(snackbar, 0, (byte) 0));

                        ValueAnimator scale = ValueAnimator.ofFloat(0.8f, 1.0f);
                        scale.setInterpolator(Interpolators.fastOutLinearIn);
                        scale.addUpdateListener(new SnackbarUpdateListener(snackbar, 1, (byte) 0));

                        AnimatorSet animatorSet = new AnimatorSet();
                        // Both animators share one AnimatorSet, so alpha and scale run in step for
                        // the same 150 ms and a single listener receives the end.
                        animatorSet.playTogether(alpha, scale);
                        animatorSet.setDuration(150L);
                        animatorSet.addListener(new SnackbarAnimatorListener(snackbar, 0));
                        animatorSet.start();
                    } else {
                        // Slide process
                        int contentViewTop = contentView.getHeight();
                        ViewGroup.LayoutParams params = contentView.getLayoutParams();
                        if (params instanceof ViewGroup.MarginLayoutParams) {
                            contentViewTop += ((ViewGroup.MarginLayoutParams) params).bottomMargin;
                        }
                        // The translation is set before the animator starts, so the view is
                        // already off its resting spot on the first frame.
                        contentView.setTranslationY(contentViewTop);
                        ValueAnimator objectAnimator = new ValueAnimator();
                        // This ValueAnimator has no target and runs from the offset down to 0;
                        // SnackbarUpdateListener also receives the starting offset.
                        objectAnimator.setIntValues(contentViewTop, 0);
                        objectAnimator.setInterpolator(Interpolators.fastOutSlowIn);
                        objectAnimator.setDuration(250L);
                        objectAnimator.addListener(new SnackbarAnimatorListener(snackbar, 2));
                        objectAnimator.addUpdateListener(new SnackbarUpdateListener(snackbar, contentViewTop));

                        objectAnimator.start();
                    }
                }
                return;
            default:
                SnackbarManager snackbarManager = this.snackbar;
                View currentView = snackbarManager.contentView;
                if (currentView != null) {
                    Context context = snackbarManager.context;
                    Object windowService = context.getSystemService(Context.WINDOW_SERVICE);
                    WindowManager windowManager = (WindowManager) windowService;
                    DisplayMetrics displayMetric = new DisplayMetrics();

                    // getRealMetrics includes system decoration areas, so displayHeight is the
                    // full screen height.
                    windowManager.getDefaultDisplay().getRealMetrics(displayMetric);

                    int displayHeight = displayMetric.heightPixels;
                    int[] viewScreenLocation = new int[2];
                    currentView.getLocationOnScreen(viewScreenLocation);

                    int viewLocationTop = viewScreenLocation[1];
                    int currentViewHeight = currentView.getHeight();

                    int viewLocationBottom = viewLocationTop + currentViewHeight;
                    int currentTranslationY = (int) currentView.getTranslationY();

                    // Adding the translation back measures from the laid-out position rather than
                    // the animated one; for example, with display 2000, top 1800, height 120 and
                    // translation 0, 80 px remain below.
                    int availableScreenBottom = displayHeight - viewLocationBottom + currentTranslationY;
                    // The margin changes only when that space is under gestureInsetBottom; with an
                    // inset of 100 and 80 px free, the margin grows by 20.
                    if (availableScreenBottom < snackbarManager.gestureInsetBottom) {
                        ViewGroup.LayoutParams viewLayoutParams = currentView.getLayoutParams();
                        if (!(viewLayoutParams instanceof ViewGroup.MarginLayoutParams)) {
                            // When the layout params carry no margins, the view is left as it is.
                            Log.w(SnackbarManager.TAG, "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                            return;
                        }

                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewLayoutParams;
                        int requiredMargin = snackbarManager.gestureInsetBottom - availableScreenBottom;
                        int originalBottomMargin = marginLayoutParams.bottomMargin;
                        // The extra margin is added to the existing one, so a margin of 16 becomes
                        // 36 in the example above.
                        marginLayoutParams.bottomMargin = originalBottomMargin + requiredMargin;
                        // requestLayout is needed for the new margin to take effect.
                        currentView.requestLayout();
                    }
                }
                return;
        }
    }

}
