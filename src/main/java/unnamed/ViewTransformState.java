/*
 * Immutable snapshot of a View's translation, elevation, scale and rotation values, taken once in
 * the constructor and compared by value over all eight floats. Later changes to the view do not
 * touch it.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewTransformState {
    public final float translationX, translationY, elevation, scaleX, scaleY, rotationX, rotationY, rotation;

    public ViewTransformState(View v) {
        this.translationX = v.getTranslationX();
        this.translationY = v.getTranslationY();
        this.elevation = v.getElevation();
        this.scaleX = v.getScaleX();
        this.scaleY = v.getScaleY();
        this.rotationX = v.getRotationX();
        this.rotationY = v.getRotationY();
        this.rotation = v.getRotation();
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ViewTransformState)) return false;
        ViewTransformState other = (ViewTransformState) o;
        // Fields are compared with ==, so 0.0F equals -0.0F and a NaN field never equals itself,
        // even in the same snapshot.
        return other.translationX == this.translationX &&
                other.translationY == this.translationY &&
                other.elevation == this.elevation &&
                other.scaleX == this.scaleX &&
                other.scaleY == this.scaleY &&
                other.rotationX == this.rotationX &&
                other.rotationY == this.rotationY &&
                other.rotation == this.rotation;
    }

    @Override
    public final int hashCode() {
        // The zero check gives 0.0F and -0.0F the same hash of 0, which matches equals;
        // floatToIntBits alone would give them different bits. Each later field is folded in with
        // a factor of 31.
        int result = (translationX != 0.0F) ? Float.floatToIntBits(translationX) : 0;
        result = 31 * result + ((translationY != 0.0F) ? Float.floatToIntBits(translationY) : 0);
        result = 31 * result + ((elevation != 0.0F) ? Float.floatToIntBits(elevation) : 0);
        result = 31 * result + ((scaleX != 0.0F) ? Float.floatToIntBits(scaleX) : 0);
        result = 31 * result + ((scaleY != 0.0F) ? Float.floatToIntBits(scaleY) : 0);
        result = 31 * result + ((rotationX != 0.0F) ? Float.floatToIntBits(rotationX) : 0);
        result = 31 * result + ((rotationY != 0.0F) ? Float.floatToIntBits(rotationY) : 0);
        result = 31 * result + ((rotation != 0.0F) ? Float.floatToIntBits(rotation) : 0);
        return result;
    }
}
