/*
 * Keeps the paints, path and gradient stop and color arrays used to draw shadows. setBaseColor
 * stores three versions of one color with alpha 68, 20 and 0, so those fields hold whole ARGB
 * colors, and it paints shadowPaint with the strongest. The constructor uses black, a transparent
 * clear paint, and a fill edge paint that cornerShadowPaint copies. The color arrays start zeroed.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowRenderer {
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint edgePaint;
    public final Paint cornerShadowPaint;
    public int outerAlpha;
    public int middleAlpha;
    public int innerAlpha;
    public static final float[] cornerStops;
    public static final int[] cornerColors;
    public static final float[] edgeStops;
    public static final int[] edgeColors = new int[3];

    public final void setBaseColor(int color) {
        outerAlpha = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 68);
        middleAlpha = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 20);
        innerAlpha = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 0);
        shadowPaint.setColor(outerAlpha);
    }

    static {
        edgeStops = new float[] {0.0F, 0.5F, 1.0F};
        cornerColors = new int[4];
        cornerStops = new float[] {0.0F, 0.0F, 0.5F, 1.0F};
    }

    public ShadowRenderer() {
        setBaseColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);
        edgePaint = new Paint(4);
        edgePaint.setStyle(Paint.Style.FILL);
        cornerShadowPaint = new Paint(edgePaint);
    }
}
