/*
 * Scrolls a ListView automatically while a touch lingers near its top or bottom edge. onTouch
 * turns each down or move event into a signed velocity per axis through computeVelocity and
 * computeEdge and stores it in the shared ScrollState. If canScroll finds room in that direction,
 * onTouch starts a WorkerTask either after the tap timeout or at once. Up and cancel events go to
 * updateAnimation. The flags enabled, running, active and pendingStart gate when the task starts,
 * and onTouch never consumes the event.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

public final class AutoScroller implements View.OnTouchListener {

    private static final int DEFAULT_HORIZONTAL_VELOCITY_DP = 315;
    private static final int DEFAULT_VERTICAL_VELOCITY_DP = 315;
    private static final int DEFAULT_HORIZONTAL_MAX_VELOCITY_DP = 1575;
    private static final int DEFAULT_VERTICAL_MAX_VELOCITY_DP = 1575;
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;
    public final ListView targetView;
    public final ListView listView;
    public WorkerTask scrollRunnable;
    public final float[] relativeEdges = new float[]{0, 0};
    public final float[] maxEdges = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
    public final float[] velocityScale = new float[]{0, 0};
    public final float[] minVelocity = new float[]{0, 0};
    public final float[] maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
    public boolean enabled;
    public boolean active;
    public boolean pendingStart;
    public boolean engaged;
    public boolean running;
    public final int edgeMode;
    public final int activationDelay;
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    public final ScrollState scrollState = new ScrollState();
    public static final int defaultTapTimeout = ViewConfiguration.getTapTimeout();

    public AutoScroller(ListView v) {
        scrollState.mStartTime = Long.MIN_VALUE;
        scrollState.mLastVirtualTime = -1L;
        scrollState.mStartPosition = 0L;
        targetView = v;
        listView = v;
        // Converts the dp constants to pixels, rounding to nearest, then divides by 1000. At
        // density 2.0 the minimum becomes 630 / 1000 = 0.63 and the maximum 3150 / 1000 = 3.15.
        float density = Resources.getSystem().getDisplayMetrics().density;
        final float horizontalActivationVelocity =
                (int) (DEFAULT_HORIZONTAL_VELOCITY_DP * density + 0.5f) / 1000f;
        final float verticalActivationVelocity =
                (int) (DEFAULT_VERTICAL_VELOCITY_DP * density + 0.5f) / 1000f;
        final float horizontalMaximumVelocity =
                (int) (DEFAULT_HORIZONTAL_MAX_VELOCITY_DP * density + 0.5f) / 1000f;
        final float verticalMaximumVelocity =
                (int) (DEFAULT_VERTICAL_MAX_VELOCITY_DP * density + 0.5f) / 1000f;
        edgeMode = 1;
        maxEdges[HORIZONTAL] = Float.MAX_VALUE;
        maxEdges[VERTICAL] = Float.MAX_VALUE;
        // Edge zones span 20% of the view on each axis; maxEdges leaves them uncapped.
        relativeEdges[HORIZONTAL] = 0.2f;
        relativeEdges[VERTICAL] = 0.2f;
        maxVelocity[HORIZONTAL] = horizontalMaximumVelocity;
        minVelocity[HORIZONTAL] = horizontalActivationVelocity;
        maxVelocity[VERTICAL] = verticalMaximumVelocity;
        minVelocity[VERTICAL] = verticalActivationVelocity;
        velocityScale[HORIZONTAL] = 0.001f;
        velocityScale[VERTICAL] = 0.001f;
        // The first start after a finger goes down waits for this delay.
        activationDelay = defaultTapTimeout;
        scrollState.mRampUpDuration = 500;
        scrollState.mDuration = 500;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Does nothing until enabled is set; returns false in every case so the list still
        // receives the touch.
        if (!enabled) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                engaged = true;
                // A new gesture clears pendingStart so its first start is delayed again.
                pendingStart = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                final float vX = computeVelocity(HORIZONTAL, event.getX(), v.getWidth(), listView.getWidth());
                final float vY = computeVelocity(VERTICAL, event.getY(), v.getHeight(), listView.getHeight());
                scrollState.mVelocityX = vX;
                scrollState.mVelocityY = vY;
                // running keeps later move events from starting the task again; it is set before
                // the task is posted or run.
                if (!running && canScroll()) {
                    if (scrollRunnable == null) scrollRunnable = new WorkerTask(this, 4);
                    running = true;
                    active = true;
                    // Posted on the list's animation timing after the delay for the first start of
                    // a gesture, and run directly otherwise.
                    if (!pendingStart && activationDelay > 0) {
                        listView.postOnAnimationDelayed(scrollRunnable, activationDelay);
                    } else {
                        scrollRunnable.run();
                    }
                    pendingStart = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateAnimation();
                break;
        }
        return false;
    }

    public final float computeVelocity(final int direction, final float coordinate, final float srcSize, final float dstSize) {
        // Edge size is srcSize times the relative edge, clamped to 0..maxEdges. Worked example:
        // height 1000 gives 200. At y = 950, incomingEdge is computeEdge(50, 200) = 0.75 and
        // outgoingEdge is 0, so the raw value is 0.75. AccelerateInterpolator squares it to
        // 0.5625, and multiplying by 1000 * 0.001 leaves 0.5625, which at density 2.0 is raised to
        // the 0.63 minimum. Near the top the result is negative.
        final float value = AutoScroller.clamp(srcSize * relativeEdges[direction], 0, maxEdges[direction]);
        final float outgoingEdge = computeEdge(coordinate, value);
        final float incomingEdge = computeEdge((srcSize - coordinate), value);
        float relativeVelocity = incomingEdge - outgoingEdge;
        if (relativeVelocity > 0) {
            // The interpolator is applied to the magnitude only, and the sign is restored
            // afterwards.
            relativeVelocity = AutoScroller.clamp(interpolator.getInterpolation(relativeVelocity), -1, 1);
        } else if (relativeVelocity < 0) {
            relativeVelocity = -AutoScroller.clamp(interpolator.getInterpolation(-relativeVelocity), -1, 1);
        } else relativeVelocity = 0;
        if (relativeVelocity == 0) {
            return 0;
        }
        final float scale = velocityScale[direction];
        final float s = dstSize * scale;
        final float vMin = minVelocity[direction];
        final float vMax = maxVelocity[direction];
        if (relativeVelocity > 0) {
            return AutoScroller.clamp(relativeVelocity * s, vMin, vMax);
        } else {
            return -AutoScroller.clamp(-relativeVelocity * s, vMin, vMax);
        }
    }

    public final float computeEdge(final float coordinate, final float size) {
        // A zero-size edge zone would divide by zero, so it yields no pull.
        if (size == 0) return 0;
        int edgeMode = this.edgeMode;
        switch (edgeMode) {
            case 0:
            case 1:
                // Inside the zone the pull grows from 0 at its inner border to 1 at the view edge:
                // coordinate 50 in a 200 zone gives 0.75. Past the edge (negative coordinate),
                // mode 1 keeps full pull while running and mode 0 gives 0.
                if (coordinate < size) {
                    if (coordinate >= 0) return 1f - coordinate / size;
                    if (running && edgeMode == 1) {
                        return 1;
                    }
                }
                break;
            case 2:
                // Mode 2 pulls only outside the view, growing with distance: -100 with size 200
                // gives 0.5.
                if (coordinate < 0) {
                    return coordinate / -size;
                }
        }
        return 0;
    }

    public final void updateAnimation() {
        // While active, an up or cancel only clears running and leaves the timing untouched.
        if (active) {
            running = false;
            return;
        }
        final long currentTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        final ScrollState scrollState = this.scrollState;
        // Elapsed time since mStartTime is clamped to 0..mDuration; 700 ms with a 500 ms duration
        // stores 500.
        final int nonNegativeElapsedTime = (int) (currentTimeMillis - scrollState.mStartTime);
        final int maximumElapsedTime = scrollState.mDuration;
        int min;
        if (nonNegativeElapsedTime > maximumElapsedTime) {
            min = maximumElapsedTime;
        } else if (nonNegativeElapsedTime < 0) {
            min = 0;
        } else min = nonNegativeElapsedTime;
        scrollState.mElapsedTime = min;
        scrollState.mDeltaTime = scrollState.getInterpolatedTime(currentTimeMillis);
        scrollState.mLastVirtualTime = currentTimeMillis;
    }

    public final boolean canScroll() {
        final ScrollState scrollState = this.scrollState;
        float velocityY = scrollState.mVelocityY;
        // Sign of the vertical velocity: 1 or -1. Zero velocity gives 0/0 = NaN, which casts to 0
        // and so returns false. Horizontal velocity plays no part in the decision.
        int direction = (int) (velocityY / Math.abs(velocityY));
        Math.abs(scrollState.mVelocityX);
        if (direction != 0) {
            ListView view = targetView;
            final int itemCount = view.getCount();
            if (itemCount == 0) {
                return false;
            }
            final int childCount = view.getChildCount();
            int firstPosition = view.getFirstVisiblePosition();
            if (direction > 0) {
                // Downward scrolling is possible while items lie past the last visible one or the
                // last child overhangs the bottom.
                if (firstPosition + childCount < itemCount
                        || view.getChildAt(childCount - 1).getBottom() > view.getHeight()) {
                    return true;
                }
            } else if (direction < 0) {
                // Upward scrolling is possible while the first visible item is past position 0 or
                // the first child overhangs the top.
                if (firstPosition > 0 || view.getChildAt(0).getTop() < 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks max before min, so when min is greater than max a value above max still returns max.
     */
    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        } else if (value < min) {
            return min;
        }
        return value;
    }

}
