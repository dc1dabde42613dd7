/*
 * Keeps the RecyclerView child nearest the middle of the content area centred. Attaching registers
 * a scroll listener, installs this object as the fling listener and snaps at once. findSnapView
 * picks the child whose midpoint is closest to the content midpoint. calculateDistanceToCenter
 * turns that child into x and y offsets, one per axis, and snapToCenter passes non-zero offsets to
 * the view. Orientation helpers are cached per layout manager and rebuilt when it changes.
 */
package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CenterSnapHelper extends FlingHandler {

    public final ScrollListener flingListener = new ScrollListener(this);

    public androidx.recyclerview.widget.f verticalHelper;

    public androidx.recyclerview.widget.e horizontalHelper;

    public RecyclerView recyclerView;

    public final void attachToRecyclerView(RecyclerView recyclerView) {
        // Attaching the same view again does nothing.
        if (this.recyclerView != recyclerView) {
            ScrollListener flingListener = this.flingListener;
            RecyclerView previous = this.recyclerView;
            // The previous view loses flingListener from its l0 list and its fling listener before
            // the new view is stored.
            if (previous != null) {
                ArrayList scrollListeners = previous.l0;
                if (scrollListeners != null) {
                    scrollListeners.remove(flingListener);
                }
                this.recyclerView.setOnFlingListener(null);
            }

            this.recyclerView = recyclerView;
            if (recyclerView != null) {
                // A view that already has a fling listener is reported and left detached, with
                // recyclerView set back to null.
                if (recyclerView.getOnFlingListener() != null) {
                    Logger.reportIllegalState("An instance of OnFlingListener already set.");
                    this.recyclerView = null;
                } else {

                    this.recyclerView.h(flingListener);
                    this.recyclerView.setOnFlingListener(this);

                    new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
                    // The first snap runs right after attaching, so the view starts centred.
                    this.snapToCenter();
                }
            }
        }
    }

    public final void snapToCenter() {
        if (recyclerView != null) {
            if (recyclerView.getLayoutManager() != null) {
                final View snapView = findSnapView(recyclerView.getLayoutManager());
                if (snapView != null) {
                    int[] distance = this.calculateDistanceToCenter(recyclerView.getLayoutManager(), snapView);
                    // A zero offset on both axes makes no call, so an item that is already centred
                    // is left alone.
                    if (distance[0] != 0 || distance[1] != 0) {
                        recyclerView.d0(false, distance[0], distance[1]);
                    }

                }
            }
        }
    }

    public final int[] calculateDistanceToCenter(final androidx.recyclerview.widget.k layoutManager, View targetView) {
        int[] out = new int[2];
        // o() gates the horizontal offset and p() the vertical one; an axis that fails its check
        // gets 0.
        if (layoutManager.o()) {
            out[0] = centerOffset(targetView, this.getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.p()) {
            out[1] = centerOffset(targetView, this.getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    public View findSnapView(final androidx.recyclerview.widget.k layoutManager) {
        // p() is checked first, so when both checks pass the vertical helper decides.
        if (layoutManager.p()) {
            return findCenterView(layoutManager, this.getVerticalHelper(layoutManager));
        } else {
            return layoutManager.o() ? findCenterView(layoutManager, this.getHorizontalHelper(layoutManager)) : null;
        }
    }

    public final OrientationMetrics getHorizontalHelper(androidx.recyclerview.widget.k layoutManager) {
        // The helper is rebuilt when missing or when it was built for a different layout manager.
        if (horizontalHelper == null || ((androidx.recyclerview.widget.k) horizontalHelper.layoutManager) != layoutManager) {
            horizontalHelper = new androidx.recyclerview.widget.e(layoutManager);
        }

        return horizontalHelper;
    }

    public final OrientationMetrics getVerticalHelper(androidx.recyclerview.widget.k layoutManager) {
        if (verticalHelper == null || ((androidx.recyclerview.widget.k) verticalHelper.layoutManager) != layoutManager) {
            verticalHelper = new androidx.recyclerview.widget.f(layoutManager);
        }

        return verticalHelper;
    }

    /**
     * Returns null when G() reports no children. Otherwise it keeps the child with the smallest
     * distance between midpoints, for example content start 0 and size 1000 give midpoint 500, and
     * a child starting at 420 with size 200 has midpoint 520, a distance of 20.
     */
    public static View findCenterView(androidx.recyclerview.widget.k layoutManager, OrientationMetrics helper) {
        int childCount = layoutManager.G();
        if (childCount == 0) {
            return null;
        } else {
            View closestChild = null;
            int absClosest = Integer.MAX_VALUE;
            int top = helper.getContentStart();
            int bottom = helper.getContentSize();
            int halfHeight = bottom / 2 + top;

            for (int i = 0; i < childCount; i++) {
                View child = layoutManager.F(i);
                int childTop = helper.getChildStart(child);
                int childHalf = helper.getChildSize(child) / 2;
                int childCenter = childTop + childHalf;
                int absDistanceToCenter = Math.abs(childCenter - halfHeight);
                // The comparison is strict, so on a tie the earlier child is kept.
                if (absDistanceToCenter < absClosest) {
                    absClosest = absDistanceToCenter;
                    closestChild = child;
                }
            }

            return closestChild;
        }
    }

    /**
     * Returns the child midpoint minus the content midpoint. A child at 600 with size 200 has
     * midpoint 700, content 0 to 1000 has midpoint 500, so the result is 200, and it is negative
     * when the child sits before the middle.
     */
    public static int centerOffset(View child, OrientationMetrics helper) {
        int childStart = helper.getChildStart(child);
        int childEnd = childStart + helper.getChildSize(child) / 2;
        int containerStart = helper.getContentStart();
        int containerEnd = containerStart + helper.getContentSize() / 2;
        return childEnd - containerEnd;
    }

}
