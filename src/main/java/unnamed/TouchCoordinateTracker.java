package unnamed;

import android.view.MotionEvent;

public final class TouchCoordinateTracker {

    // 记录触摸坐标

    public static void recordTouchDown(MotionEvent  motionEvent) {

        // Only the down event is stored. Moves and ups leave the recorded point unchanged.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            WordFragment.touchDownX= motionEvent.getX();
            WordFragment.touchDownY= motionEvent.getY();
        }
    }
}
