/*
 * Animates the image matrix of a PinchImageView from one matrix to another over 200 ms: both
 * matrices are copied into nine-value arrays when the animator is built, and each frame blends
 * them entry by entry into the view's matrix and redraws the view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import learn.english.words.view.pinchimageview.PinchImageView;

public final class MatrixAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final PinchImageView pinchImageView;
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final float[] currentValues = new float[9];

    public MatrixAnimator(PinchImageView pinchImageView, Matrix startMatrix, Matrix endMatrix) {
        super();
        this.pinchImageView = pinchImageView;
        // The animated value runs from 0 to 1 and serves as the blend fraction on every frame.
        setFloatValues(new float[]{0.0F, 1.0F});
        setDuration(200L);
        addUpdateListener(this);
        // The matrices are copied here, so later changes to the passed Matrix objects do not
        // affect the animation.
        startMatrix.getValues(startValues);
        endMatrix.getValues(endValues);
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {

        Object animatedValue = animation.getAnimatedValue();
        float f = ((Float) animatedValue).floatValue();

        for (int i = 0; i < 9; ++i) {
            float end = endValues[i];
            float start = startValues[i];
            currentValues[i] = AppUtils.lerp(end, start, f, start);
        }
        // Writing into the view's own matrix and then invalidating makes the next draw use the
        // blended values.
        this.pinchImageView.matrix.setValues(this.currentValues);
        this.pinchImageView.invalidate();
    }
}
