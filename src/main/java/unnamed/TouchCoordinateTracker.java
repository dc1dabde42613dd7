package unnamed;

import android.view.MotionEvent;

public final class TouchCoordinateTracker implements TouchEventListener {

    // 记录触摸坐标

    public static void recordTouchDown(MotionEvent  motionEvent) {

        // Only the down event is stored. Moves and ups leave the recorded point unchanged.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            WordFragment.playbackSpeedMin= motionEvent.getX();
            WordFragment.playbackSpeedMax= motionEvent.getY();
        }
    }

    /** A word page registers this with its activity, which hands it every touch first. */
    @Override
    public final void onTouchEvent(MotionEvent event) {
        recordTouchDown(event);
    }
}
