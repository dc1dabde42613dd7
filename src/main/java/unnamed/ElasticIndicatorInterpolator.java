/*
 * Moves a TabLayout indicator drawable between two tab rectangles as rate goes from 0 to 1, easing
 * its left and right edges on different curves. Top and bottom stay as in the drawable's current
 * bounds.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.google.android.material.tabs.TabLayout;

public final class ElasticIndicatorInterpolator extends unnamed.TabIndicatorInterpolator {
    @Override
    public final void b(TabLayout tablayout, View view, View view1, float rate, Drawable drawable) {
        RectF startTabRect = a(tablayout, view);
        RectF endTabRect = a(tablayout, view1);
        final float innerRate;
        final float outerRate;

        // The two edges ease differently, so the indicator stretches while it moves.
        if (startTabRect.left < endTabRect.left) {
          // When moving right, the left edge follows 1 − cos, which starts slowly, and the right
          // edge follows sin, which starts fast, so the leading edge runs ahead; moving left swaps
          // the curves. At rate 0.5 the two values are about 0.293 and 0.707, and both are 0 at
          // rate 0 and 1 at rate 1.
          innerRate = (float) (1 - Math.cos(rate * Math.PI / 2));
          outerRate = (float) Math.sin((rate * Math.PI / 2));
        } else {
          innerRate = (float) Math.sin((rate * Math.PI / 2));
          outerRate = (float) (1 - Math.cos(rate * Math.PI / 2));
        }

        LinearInterpolator linearInterpolator = MotionInterpolators.LINEAR;
        // Each edge is passed its eased rate, the distance between the matching edges of the two
        // tabs, and its start position.
        final int left = PlanUtils.interpolate(innerRate,
            (int) endTabRect.left - (int) startTabRect.left,
            (int) startTabRect.left);
        final int top = drawable.getBounds().top;
        final int right = PlanUtils.interpolate(outerRate,
            (int) endTabRect.right - (int) startTabRect.right,
            (int) startTabRect.right);
        drawable.setBounds(left, top, right, drawable.getBounds().bottom);
    }
}
