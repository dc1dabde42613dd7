/*
 * Gives a corner size equal to a wrapped size plus a constant offset, never below zero.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
    @Override
    public final float getCornerSize(RectF rectF) {
        // Example: a wrapped size of 4 with offset -6 gives -2, which is raised to 0.
        return Math.max(0.0f, this.size.getCornerSize(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object object) {
        if(this != object) {
            if(!(object instanceof OffsetCornerSize)) {
                return false;
            }

            OffsetCornerSize other = (OffsetCornerSize)object;
            // Offsets must be exactly equal as floats, so a NaN offset never compares equal.
            if(this.size.equals(other.size) && this.offset == other.offset) {
                return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {this.size, this.offset});
    }

    public final CornerSize size;
    public final float offset;

    /**
     * Nested offsets are summed, so the zero floor applies only once. Example: wrapping offset 3
     * around offset -6 on a size of 4 gives 4 - 3 = 1, not 0 + 3.
     */
    public OffsetCornerSize(float offset, CornerSize cornerSize) {
        // Flatten nested offsets into a single wrapper around the innermost size
        while(cornerSize instanceof OffsetCornerSize) {
            offset += ((OffsetCornerSize)cornerSize).offset;
            cornerSize = ((OffsetCornerSize)cornerSize).size;
        }

        this.size = cornerSize;
        this.offset = offset;
    }
}
