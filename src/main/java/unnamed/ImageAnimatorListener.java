package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animation end listener for an image; kind 1 hides the image once its collapse has finished.
 */
public final class ImageAnimatorListener extends AnimatorListenerAdapter {
    public final View image;
    public final int kind;

    public ImageAnimatorListener(View image, int kind) {
        this.image = image;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 1:
                image.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
