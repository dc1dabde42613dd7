/*
 * Corner treatment that draws a quarter-circle whose radius r is interpolation times
 * interpolatedAngle.
 */
package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class RoundedCornerTreatment extends CornerTreatment {
    @Override
    public final void getCornerPath(float interpolatedAngle, float interpolation, ShapePath shapePath) {
        // Starts at (0, r) and sweeps 90 degrees from 180 inside a 2r by 2r box; for r = 8 the box
        // is 16 by 16 and the arc ends at (8, 0).
        shapePath.reset(0.0F, interpolation * interpolatedAngle, 180.0F, 90.0F);
        shapePath.addArc(0.0F, 0.0F, 2.0F * interpolation * interpolatedAngle, interpolation * 2.0F * interpolatedAngle, 180.0F, 90.0F);
    }
}
