/*
 * Inset listener that copies window insets into a BottomAppBar's fields, with each copy gated by a
 * flag on the bar, and returns the insets unchanged. When a stored left or right inset actually
 * changes, the bar's two animators are cancelled and then G and F run, in that order.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarInsetsListener implements InsetsListener {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarInsetsListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets, PaddingState padding) {
        BottomAppBar bar = this.bottomAppBar;
        if (bar.i0) {
            bar.o0 = insets.getBottomInset();
        }

        // Only the left and right insets set these flags, so a change in the bottom inset alone
        // never reaches the cancel-and-rerun step below.
        boolean leftChanged = false;
        boolean rightChanged = false;

        if (bar.j0) {
            // The comparison runs before the assignment so the old value is still there; e.g. q0 =
            // 0 and a new left inset of 24 marks a change.
            leftChanged = bar.q0 != insets.getLeftInset();
            bar.q0 = insets.getLeftInset();
        }

        if (bar.k0) {
            rightChanged = bar.p0 != insets.getRightInset();
            bar.p0 = insets.getRightInset();
        }

        if (leftChanged || rightChanged) {
            Animator animatorE = bar.e0;
            if (animatorE != null) {
                animatorE.cancel();
            }

            Animator animatorD = bar.d0;
            if (animatorD != null) {
                animatorD.cancel();
            }

            bar.G();
            bar.F();
        }

        return insets;
    }
}
