/*
 * Builds the edge path for a shape edge that runs straight but has a circular cradle cut into it,
 * centred at center plus horizontalOffset and joined to the edge by two small rounded corners.
 * getEdgePath uses interpolation to grow the cutout. The corner radius scales up from zero, and
 * the cradle circle's centre moves from one full radius off the edge, where nothing is cut, to
 * cradleVerticalOffset.
 */
package unnamed;

public final class CutoutCornerTreatment extends com.google.android.material.shape.EdgeTreatment implements Cloneable{
    /**
     * 圆的顶部或底部至剪切边中心的垂直偏移
     * 设置value时，需要判断value是否为负数，不允许为负数
     **/
    public float cradleVerticalOffset;

    /** 圆的直径*/
    public float cradleWidth;

    /** 切口圆的外边距*/
    public float cradleHeight;

     /** 在剪切圆的圆心将边切点偏移的水平距离*/
    public float horizontalOffset;

    /** 切口两侧圆角的半径*/
    public float fabMargin;

    public CutoutCornerTreatment(int corner) {
        super();
    }

    @Override
    public final void getEdgePath(float length, float center, float interpolation, com.google.android.material.shape.ShapePath outShapePath) {
        // A zero cradle width means there is no cutout, so the whole edge is one straight line.
        if (cradleWidth == 0) {
            outShapePath.lineTo(length, 0.0f);
            return;
        }

        /*
         *半径，由剪切处的宽度和深度决定
         */
        float radius = (cradleHeight * 2 + cradleWidth) / 2;
        //切口两侧圆角的半径
        float fabMargin = interpolation * this.fabMargin;

        //切口中心的x坐标
        float cradleStartX = center + horizontalOffset;

        //切口圆心的竖直偏移量
        float verticalOffset = com.google.android.material.animation.AnimationUtils.lerp(radius, cradleVerticalOffset, interpolation);

        // At interpolation 0, verticalOffset equals radius, so the ratio is 1 and the circle at
        // most touches the edge. Any offset that large leaves nothing to cut.
        if (verticalOffset / radius >= 1) {
            outShapePath.lineTo(length, 0.0f);
            return;
        }

        // Each corner circle (radius fabMargin, centre at y = fabMargin) touches the cradle circle
        // (centre at y = -verticalOffset) from outside. Their centres are therefore radius +
        // fabMargin apart, with a vertical gap of verticalOffset + fabMargin, and x3 below is the
        // horizontal gap by Pythagoras. Example: cradleWidth 56, cradleHeight 8, fabMargin 10 and
        // offset 0 give radius 36, a distance of 46, a gap of 10 and x3 ≈ 44.9.
        float distanceBetweenCenters = radius + fabMargin;
        float distanceY = verticalOffset + fabMargin;

        //圆角圆心到切口中心的水平距离
        float x3 = (float) Math.sqrt(distanceBetweenCenters * distanceBetweenCenters - distanceY * distanceY);

        //相切点的x坐标
        float xLeft = cradleStartX - x3;
        float xRight = cradleStartX + x3;

        // With the example numbers, cradleAngle ≈ 77.4° and its complement ≈ 12.6°. The cradle arc
        // then starts at 167.4° with a sweep of about -154.8°.
        float cradleAngle = (float) Math.toDegrees(Math.atan(x3 / distanceY));
        float cradleComplementAngle = 90 - cradleAngle;

        // The path runs left to right: straight to the left tangent point, then the left corner,
        // the cradle arc and the right corner, then straight to length.
        outShapePath.lineTo(xLeft, 0.0f);
        //左侧圆角
        outShapePath.addArc(
                xLeft - fabMargin,
                0,
                xLeft + fabMargin,
                fabMargin * 2,
                270,
                cradleAngle);
        //切口圆弧
        outShapePath.addArc(
                cradleStartX - radius,
                -radius - verticalOffset,
                cradleStartX + radius,
                radius - verticalOffset,
                180 - cradleComplementAngle,
                cradleComplementAngle * 2 - 180);
        //右侧圆角
        outShapePath.addArc(
                xRight - fabMargin,
                0,
                xRight + fabMargin,
                fabMargin * 2,
                270 - cradleAngle,
                cradleAngle);
        outShapePath.lineTo(length, 0.0f);

    }

    /**
     * A negative offset is passed to Logger.argumentError and is not stored.
     */
    public final void setCradleVerticalOffset(float offset) {
        if (offset < 0.0f) {
            Logger.argumentError("cradleVerticalOffset must be positive.");
        } else {
            this.cradleVerticalOffset = offset;
        }
    }
}
