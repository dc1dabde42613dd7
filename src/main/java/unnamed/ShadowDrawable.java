/*
 * Computes shadow offsets and sizes, each adding (1 − cos 45°) × correctionOffset, about 0.29 of
 * it, only when addShadow is true.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawable extends Drawable {
    public static final double COS_45 = Math.cos(Math.toRadians(45.0));

    public static float computeOffset(float parClientX, float correctionOffset, boolean addShadow) {
        return addShadow ? (float) (((double) parClientX) + ((1.0d - ShadowDrawable.COS_45) * ((double) correctionOffset))) : parClientX;
    }

    /**
     * Offset 4 and correctionOffset 10 give 6 + 2.93 = 8.93; without a shadow the result is 6.
     */
    public static float computeSize(float offset, float correctionOffset, boolean addShadow) {
        return addShadow ? (float) (((double) (1.5f * offset)) + ((1.0d - ShadowDrawable.COS_45) * ((double) correctionOffset))) : 1.5f * offset;
    }
}
