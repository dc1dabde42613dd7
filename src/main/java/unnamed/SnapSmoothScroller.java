/*
 * Smooth scroller that asks SnapHelperCompat for the distance to a target view and moves straight
 * to it. f returns 100 divided by the screen density in dpi, for example 0.25 at 400 dpi. g caps
 * its parent's result at 100, and the duration is that value divided by 0.3356, rounded up, so 100
 * gives 298.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class SnapSmoothScroller extends androidx.recyclerview.widget.d {
    public final SnapHelperCompat helper;

    public SnapSmoothScroller(SnapHelperCompat snapHelperCompat, Context context) {
        super(context);
        this.helper = snapHelperCompat;
    }

    @Override
    public final float f(DisplayMetrics displayMetrics) {
        return 100.0f / ((float) displayMetrics.densityDpi);
    }

    @Override
    public final int g(int i) {
        return Math.min(100, super.g(i));
    }

    @Override
    public final void c(View view, ScrollAction action) {
        SnapHelperCompat snapHelperCompat = this.helper;
        int[] distances = snapHelperCompat.calculateDistance(snapHelperCompat.recyclerView.getLayoutManager(), view);
        int dx = distances[0];
        int dy = distances[1];
        // A zero distance gives a zero duration, and the action is then left untouched.
        int duration = (int) Math.ceil((double) ((float) g(Math.max(Math.abs(dx), Math.abs(dy)))) / 0.3356d);
        if (duration > 0) {
            action.dx = dx;
            action.dy = dy;
            action.duration = duration;
            action.interpolator = j;
            action.changed = true;
        }
    }
}
